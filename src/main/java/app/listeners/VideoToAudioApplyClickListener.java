package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

/**
 * Extends the selection end by one seek step.
 */
public final class VideoToAudioApplyClickListener implements View.OnClickListener {
    public final VideoToAudioActivity activity;

    public VideoToAudioApplyClickListener(VideoToAudioActivity videoToAudioActivity) {
        this.activity = videoToAudioActivity;
    }

    public final void onClick(View view) {
        VideoToAudioActivity videoToAudioActivity = this.activity;
        String obj = videoToAudioActivity.pointProgressSeekbar.getSelectedLeftValue().toString();
        String obj2 = videoToAudioActivity.pointProgressSeekbar.getSelectedRightValue().toString();
        try {
            if (!obj.isEmpty() && !obj2.isEmpty()) {
                long parseLong = Long.parseLong(obj);
                long parseLong2 = Long.parseLong(obj2);
                // The step is applied to the end value first, and the new end must not pass the
                // video duration; a move beyond it is dropped.
                long i = videoToAudioActivity.videoModel.duration;
                parseLong2 += AppUtils.getAdjustmentDurationMs(videoToAudioActivity);
                if (((long) i) >= parseLong2) {
                    // The activity's range is updated before the seek bar so both hold the same
                    // end.
                    videoToAudioActivity.setRangeTimes(parseLong, parseLong2);
                    videoToAudioActivity.pointProgressSeekbar.setSelectedRightValue(parseLong2);
                }
            }
        } catch (IllegalArgumentException unused) {
        }
    }
}
