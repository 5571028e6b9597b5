package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

/**
 * Moves the selection start one seek step earlier, never below 0.
 */
public final class VideoToAudioLeftClickListener implements View.OnClickListener {
    public final VideoToAudioActivity activity;

    public VideoToAudioLeftClickListener(VideoToAudioActivity videoToAudioActivity) {
        this.activity = videoToAudioActivity;
    }

    public final void onClick(View view) {
        VideoToAudioActivity videoToAudioActivity = this.activity;
        String obj = videoToAudioActivity.pointProgressSeekbar.getSelectedLeftValue().toString();
        String obj2 = videoToAudioActivity.pointProgressSeekbar.getSelectedRightValue().toString();
        try {
            if (!(obj.isEmpty() || obj2.isEmpty())) {
                long parseLong = Long.parseLong(obj) - AppUtils.getAdjustmentDurationMs(videoToAudioActivity);
                long parseLong2 = Long.parseLong(obj2);
                if (parseLong >= 0) {
                    videoToAudioActivity.setRangeTimes(parseLong, parseLong2);
                    videoToAudioActivity.pointProgressSeekbar.setSelectedLeftValue(parseLong);
                }
            }
        } catch (IllegalArgumentException unused) {
        }
    }
}
