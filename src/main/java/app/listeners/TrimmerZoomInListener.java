package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

/**
 * Zooms the waveform in one level and copies its new start, end, max and offset back into the
 * trimmer.
 */
public final class TrimmerZoomInListener implements View.OnClickListener {
    public final Mp3Trimmer trimmer;

    public TrimmerZoomInListener(Mp3Trimmer trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public final void onClick(View v) {
        // The zoom step comes first so that the start, end, max and offset read below reflect it
        // before updateDisplay.
        trimmer.waveformView.zoomIn();
        trimmer.startPos = trimmer.waveformView.getStart();
        trimmer.endPos = trimmer.waveformView.getEnd();
        trimmer.maxPos = trimmer.waveformView.getMaxPos();
        // offsetGoal ends up equal to offset, so the new position is also the goal.
        trimmer.offsetGoal = trimmer.offset = trimmer.waveformView.getOffset();
        trimmer.updateDisplay();
    }
}
