/*
 * Forwards each drag of the mute screen's range bar to the activity. setRangeTimes records the new
 * start and end first, then the same left and right values are written back onto the bar, with no
 * bounds check of its own.
 */
package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.BMPEProgressBar;

/**
 * Copies a dragged mute range into the start/end times and the preview position.
 */
public final class AudioMuteRangeListener implements BMPEProgressBar.RangeChangeListener {
    public final AudioMuteActivity activity;

    public AudioMuteRangeListener(AudioMuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRangeChanged(BMPEProgressBar bar, Number left, Number right) {
        activity.setRangeTimes(left, right);
        activity.rangeBar.setSelectedLeftValue(left);
        activity.rangeBar.setSelectedRightValue(right);
    }
}
