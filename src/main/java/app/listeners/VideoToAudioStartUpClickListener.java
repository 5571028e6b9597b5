/*
 * Moves the video-to-audio selection's start one adjustment step later, but only while it stays
 * strictly before the end. The activity's range times and the seek bar's left thumb get the new
 * start.
 */
package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

public final class VideoToAudioStartUpClickListener implements View.OnClickListener {
    public final VideoToAudioActivity activity;

    public VideoToAudioStartUpClickListener(VideoToAudioActivity videoToAudioActivity) {
        this.activity = videoToAudioActivity;
    }

    public final void onClick(View view) {
        String startText = activity.pointProgressSeekbar.getSelectedLeftValue().toString();
        String endText = activity.pointProgressSeekbar.getSelectedRightValue().toString();
        try {
            // Empty text on either thumb skips the click; text that is not a number is dropped by
            // the catch.
            if (!(startText.isEmpty() || endText.isEmpty())) {
                long start = Long.parseLong(startText);
                long end = Long.parseLong(endText);
                start += AppUtils.getAdjustmentDurationMs(activity);
                // With step 1000, start 5000 and end 6000 give 6000, which is not below the end,
                // so the click is ignored.
                if (start < end) {
                    activity.setRangeTimes(start, end);
                    activity.pointProgressSeekbar.setSelectedLeftValue(start);
                }
            }
        } catch (IllegalArgumentException unused) {
        }
    }
}
