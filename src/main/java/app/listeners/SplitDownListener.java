package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;

/**
 * Moves the split point one seek step earlier.
 */
public final class SplitDownListener implements View.OnClickListener {
    public final AudioSplitActivity activity;

    public SplitDownListener(AudioSplitActivity audioSplitActivity) {
        this.activity = audioSplitActivity;
    }

    @Override
    public final void onClick(View view) {
        // The value is parsed as a whole long, so a fractional value throws and the click does
        // nothing.
        String value = activity.rangeBar.getSelectedRightValue().toString();
        try {
            // An empty value skips the step.
            if (!value.isEmpty()) {
                long position = Long.parseLong(value);
                // A right value smaller than one step is left alone, so the point never goes
                // below zero.
                if (position >= AppUtils.getAdjustmentDurationMs(activity)) {
                    // For example, a right value of 5000 with a step of 1000 becomes 4000.
                    position -= AppUtils.getAdjustmentDurationMs(activity);
                    activity.seekTo(position);
                    activity.rangeBar.setSelectedRightValue(position);
                }
            }
        } catch (IllegalArgumentException unused) {
        }
    }
}
