/*
 * Moves the video-to-audio selection's end one adjustment step later, as long as the new end does
 * not pass the video's duration. The activity's range times and the seek bar's right thumb get the
 * same value.
 */
package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

public final class VideoToAudioEndUpClickListener implements View.OnClickListener {
    public final VideoToAudioActivity activity;

    public VideoToAudioEndUpClickListener(VideoToAudioActivity videoToAudioActivity) {
        this.activity = videoToAudioActivity;
    }

    public final void onClick(View view) {
        String startText = activity.pointProgressSeekbar.getSelectedLeftValue().toString();
        String endText = activity.pointProgressSeekbar.getSelectedRightValue().toString();
        try {
            // Both thumbs need text because setRangeTimes takes the start as well as the end.
            if (!startText.isEmpty() && !endText.isEmpty()) {
                long start = Long.parseLong(startText);
                long end = Long.parseLong(endText);
                long duration = activity.videoModel.duration;
                end += AppUtils.getAdjustmentDurationMs(activity);
                // An end equal to the duration is allowed; with step 1000, end 9000 and duration
                // 9500, the new 10000 is rejected.
                if (duration >= end) {
                    activity.setRangeTimes(start, end);
                    activity.pointProgressSeekbar.setSelectedRightValue(end);
                }
            }
        } catch (IllegalArgumentException unused) {
        }
    }
}
