package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;

/**
 * Moves the mute start one seek step later.
 */
public final class AudioMuteApplyClickListener implements View.OnClickListener {
    public final AudioMuteActivity activity;

    public AudioMuteApplyClickListener(AudioMuteActivity audioMuteActivity) {
        this.activity = audioMuteActivity;
    }

    public final void onClick(View view) {
        AudioMuteActivity audioMuteActivity = this.activity;
        String obj = audioMuteActivity.rangeBar.getSelectedLeftValue().toString();
        String obj2 = audioMuteActivity.rangeBar.getSelectedRightValue().toString();
        try {
            if (!obj.isEmpty() && !obj2.isEmpty()) {
                long parseLong = Long.parseLong(obj);
                long parseLong2 = Long.parseLong(obj2);
                // The start moves later by one step and must stay strictly before the end. If the
                // two are within one step, nothing changes.
                parseLong += AppUtils.getAdjustmentDurationMs(audioMuteActivity);
                if (parseLong < parseLong2) {
                    // The range is set on the activity first, then mirrored to the bar.
                    audioMuteActivity.setRangeTimes(parseLong, parseLong2);
                    audioMuteActivity.rangeBar.setSelectedLeftValue(parseLong);
                }
            }
        } catch (IllegalArgumentException unused) {
        }
    }
}
