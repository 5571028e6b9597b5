/*
 * Moves the mute range's start one adjustment step later while keeping it strictly before the end,
 * and gives the activity's range times and the range bar the same value.
 */
package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;

public final class AudioMuteStartUpListener implements View.OnClickListener {
    public final AudioMuteActivity activity;

    public AudioMuteStartUpListener(AudioMuteActivity audioMuteActivity) {
        this.activity = audioMuteActivity;
    }

    @Override
    public final void onClick(View view) {
        String startValue = activity.rangeBar.getSelectedLeftValue().toString();
        String endValue = activity.rangeBar.getSelectedRightValue().toString();
        try {
            // Empty bar text skips the step; text that is not a number makes parseLong throw
            // NumberFormatException, a kind of IllegalArgumentException, so the catch drops the
            // click.
            if (!startValue.isEmpty() && !endValue.isEmpty()) {
                long start = Long.parseLong(startValue);
                long end = Long.parseLong(endValue);
                start += AppUtils.getAdjustmentDurationMs(activity);
                // Strictly before: with step 1000, start 5000 and end 6000 give 6000, which is not
                // below the end, so nothing moves.
                if (start < end) {
                    activity.setRangeTimes(start, end);
                    activity.rangeBar.setSelectedLeftValue(start);
                }
            }
        } catch (IllegalArgumentException unused) {
        }
    }
}
