package app.listeners;

import android.view.View;

import app.storage.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;

/**
 * Shortens the mute range by one step, moving its right edge left.
 */
public final class AudioMuteRangeClickListener implements View.OnClickListener {
    public final AudioMuteActivity activity;
    public AudioMuteRangeClickListener(AudioMuteActivity audioMuteActivity) {
        this.activity = audioMuteActivity;
    }

    @Override
    public final void onClick(View view) {
        AudioMuteActivity audioMuteActivity = this.activity;
        String leftValue = audioMuteActivity.rangeBar.getSelectedLeftValue().toString();
        String rightValue = audioMuteActivity.rangeBar.getSelectedRightValue().toString();
        try {
            if (!leftValue.isEmpty()) {
                if (!rightValue.isEmpty()) {
                    long start = Long.parseLong(leftValue);
                    // Example: with a step size of 1000 and a right value of 5000, the new end is
                    // 4000.
                    long end = Long.parseLong(rightValue) - ((long) AppUtils.getAdjustmentDurationMs(audioMuteActivity));
                    // The step is ignored when it would make the range empty or inverted, so end
                    // always stays past start.
                    if (end > start) {
                        audioMuteActivity.setRangeTimes(start, end);
                        audioMuteActivity.rangeBar.setSelectedRightValue(end);
                    }
                }
            }
        } catch (IllegalArgumentException unused) {
        }
    }
}
