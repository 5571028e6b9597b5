/*
 * Click handler for the video-to-audio selection. It subtracts the adjustment step from the start,
 * then passes the new start with the unchanged end to setRangeTimes and moves the seek bar's left
 * thumb.
 */
package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

/**
 * Moves the selection start one seek step earlier, never below 0.
 */
public final class VideoToAudioStartDownClickListener implements View.OnClickListener {
    public final VideoToAudioActivity activity;

    public VideoToAudioStartDownClickListener(VideoToAudioActivity videoToAudioActivity) {
        this.activity = videoToAudioActivity;
    }

    public final void onClick(View view) {
        String startText = activity.pointProgressSeekbar.getSelectedLeftValue().toString();
        String endText = activity.pointProgressSeekbar.getSelectedRightValue().toString();
        try {
            // Both thumbs need text, since setRangeTimes takes both values; text that is not a
            // number is dropped by the IllegalArgumentException catch.
            if (!(startText.isEmpty() || endText.isEmpty())) {
                long start = Long.parseLong(startText) - AppUtils.getAdjustmentDurationMs(activity);
                long end = Long.parseLong(endText);
                // With step 1000, a start of 500 gives -500 and is rejected, while 1000 gives
                // exactly 0 and is kept.
                if (start >= 0) {
                    activity.setRangeTimes(start, end);
                    activity.pointProgressSeekbar.setSelectedLeftValue(start);
                }
            }
        } catch (IllegalArgumentException unused) {
        }
    }
}
