package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

/**
 * Moves the selection start one seek step later.
 */
public final class VideoToAudioMuteClickListener implements View.OnClickListener {
    public final VideoToAudioActivity activity;

    public VideoToAudioMuteClickListener(VideoToAudioActivity videoToAudioActivity) {
        this.activity = videoToAudioActivity;
    }

    public final void onClick(View view) {
        VideoToAudioActivity videoToAudioActivity = this.activity;
        String obj = videoToAudioActivity.pointProgressSeekbar.getSelectedLeftValue().toString();
        String obj2 = videoToAudioActivity.pointProgressSeekbar.getSelectedRightValue().toString();
        try {
            // An empty string on either side skips the move.
            if (!(obj.isEmpty() || obj2.isEmpty())) {
                long parseLong = Long.parseLong(obj);
                long parseLong2 = Long.parseLong(obj2);
                parseLong += AppUtils.getAdjustmentDurationMs(videoToAudioActivity);
                // The new start must stay strictly before the end; otherwise nothing changes.
                if (parseLong < parseLong2) {
                    videoToAudioActivity.setRangeTimes(parseLong, parseLong2);
                    videoToAudioActivity.pointProgressSeekbar.setSelectedLeftValue(parseLong);
                }
            }
        } catch (IllegalArgumentException unused) {
        }
    }
}
