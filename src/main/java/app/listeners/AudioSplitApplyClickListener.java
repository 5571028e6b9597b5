package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;

/**
 * Moves the split point one seek step earlier.
 */
public final class AudioSplitApplyClickListener implements View.OnClickListener {
    public final AudioSplitActivity activity;

    public AudioSplitApplyClickListener(AudioSplitActivity audioSplitActivity) {
        this.activity = audioSplitActivity;
    }

    public final void onClick(View view) {
        AudioSplitActivity audioSplitActivity = this.activity;
        String obj = audioSplitActivity.rangeBar.getSelectedRightValue().toString();
        try {
            // Both tests check the same string; an empty value skips the step.
            if (!(obj.isEmpty() || obj.isEmpty())) {
                long parseLong = Long.parseLong(obj);
                // A right value smaller than one step is left alone, so the point never goes
                // below zero.
                if (parseLong >= AppUtils.getAdjustmentDurationMs(audioSplitActivity)) {
                    parseLong -= AppUtils.getAdjustmentDurationMs(audioSplitActivity);
                    audioSplitActivity.seekTo(parseLong);
                    audioSplitActivity.rangeBar.setSelectedRightValue(parseLong);
                }
            }
        } catch (IllegalArgumentException unused) {
        }
    }
}
