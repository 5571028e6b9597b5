package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

/**
 * Zooms the waveform out one level and copies its fresh values back into the trimmer.
 */
public final class TrimmerApplyListener implements View.OnClickListener {

    public final Mp3Trimmer trimmer;

    public TrimmerApplyListener(Mp3Trimmer mp3Trimmer) {
        this.trimmer = mp3Trimmer;
    }

    @Override
    public final void onClick(View view) {
        // The zoom step must come first; reading before it would copy the old range.
        this.trimmer.waveformView.zoomOut();
        Mp3Trimmer mp3tv = this.trimmer;
        mp3tv.startPos = mp3tv.waveformView.getStart();
        Mp3Trimmer mp3tv2 = this.trimmer;
        mp3tv2.endPos = mp3tv2.waveformView.getEnd();
        Mp3Trimmer mp3tv3 = this.trimmer;
        mp3tv3.maxPos = mp3tv3.waveformView.getMaxPos();
        Mp3Trimmer mp3tv4 = this.trimmer;
        // Both offset and offsetGoal are set, so the new position also becomes the new goal.
        mp3tv4.offset = mp3tv4.offsetGoal = mp3tv4.waveformView.getOffset();
        this.trimmer.updateDisplay();
    }
}
