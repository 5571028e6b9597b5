package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

/**
 * Zooms the waveform out one level and copies its fresh values back into the trimmer.
 */
public final class TrimmerZoomOutListener implements View.OnClickListener {

    public final Mp3Trimmer trimmer;

    public TrimmerZoomOutListener(Mp3Trimmer mp3Trimmer) {
        this.trimmer = mp3Trimmer;
    }

    /**
     * Same steps as the zoom-in listener; only the zoom direction differs.
     */
    @Override
    public final void onClick(View view) {
        // The zoom step must come first; reading before it would copy the old range.
        this.trimmer.waveformView.zoomOut();
        this.trimmer.startPos = this.trimmer.waveformView.getStart();
        this.trimmer.endPos = this.trimmer.waveformView.getEnd();
        this.trimmer.maxPos = this.trimmer.waveformView.getMaxPos();
        // Both offset and offsetGoal are set, so the new position also becomes the new goal.
        this.trimmer.offset = this.trimmer.offsetGoal = this.trimmer.waveformView.getOffset();
        // The display is updated last, so it draws with all four copied values.
        this.trimmer.updateDisplay();
    }
}
