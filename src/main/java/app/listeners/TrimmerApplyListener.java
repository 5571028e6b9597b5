package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

/**
 * Resets the trim range bar and copies its fresh values back into the trimmer.
 */
public final class TrimmerApplyListener implements View.OnClickListener {

    public final Mp3Trimmer trimmer;

    public TrimmerApplyListener(Mp3Trimmer mp3Trimmer) {
        this.trimmer = mp3Trimmer;
    }

    @Override
    public final void onClick(View view) {
        // The reset must come first; reading before it would copy the old range.
        this.trimmer.rangeBar.reset();
        Mp3Trimmer mp3tv = this.trimmer;
        mp3tv.startTime = mp3tv.rangeBar.getStart();
        Mp3Trimmer mp3tv2 = this.trimmer;
        mp3tv2.endTime = mp3tv2.rangeBar.getEnd();
        Mp3Trimmer mp3tv3 = this.trimmer;
        mp3tv3.duration = mp3tv3.rangeBar.getDuration();
        Mp3Trimmer mp3tv4 = this.trimmer;
        // Both offset and initialOffset are set, so the reset position also becomes the new
        // baseline.
        mp3tv4.offset = mp3tv4.initialOffset = mp3tv4.rangeBar.getOffset();
        this.trimmer.refreshTrim();
    }
}
