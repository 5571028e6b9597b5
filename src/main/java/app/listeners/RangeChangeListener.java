/*
 * Forwards range changes from one BMPEProgressBar to the video-to-audio screen. It records the new
 * start and end times, then copies both values onto the activity's point progress seek bar.
 */
package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.BMPEProgressBar;

public final class RangeChangeListener implements BMPEProgressBar.RangeChangeListener {

    public final VideoToAudioActivity activity;

    public RangeChangeListener(VideoToAudioActivity videoToAudioActivity) {
        this.activity = videoToAudioActivity;
    }

    @Override
    public final void onRangeChanged(BMPEProgressBar progressBar, Number leftValue, Number rightValue) {
        // Both thumbs arrive together, so the stored times and the second bar stay in step.
        activity.setRangeTimes(leftValue, rightValue);
        activity.pointProgressSeekbar.setSelectedLeftValue(leftValue);
        activity.pointProgressSeekbar.setSelectedRightValue(rightValue);
    }
}
