/*
 * Moves the right end of the split range forward by the step from AppUtils.getAdjustmentDurationMs
 * and seeks the audio to the new point.
 */
package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;

public final class SplitUpListener implements View.OnClickListener {
    public final AudioSplitActivity activity;

    public SplitUpListener(AudioSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String value = activity.rangeBar.getSelectedRightValue().toString();
        try {
            if (!value.isEmpty()) {
                long position = Long.parseLong(value) + AppUtils.getAdjustmentDurationMs(activity);
                // only move forward while still inside the audio
                if (position <= activity.song.duration) {
                    activity.seekTo(position);
                    activity.rangeBar.setSelectedRightValue(position);
                }
            }
        } catch (IllegalArgumentException e) {}
    }
}
