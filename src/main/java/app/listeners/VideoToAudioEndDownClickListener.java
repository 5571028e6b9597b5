/*
 * Moves the end of the selected range back by one adjustment step. It reads both range-seekbar
 * values, subtracts AppUtils.getAdjustmentDurationMs from the right one, and applies the new range
 * to the activity and the seekbar.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

import app.storage.AppUtils;

public final class VideoToAudioEndDownClickListener implements View.OnClickListener {
    public final VideoToAudioActivity activity;

    @Override
    public final void onClick(View v) {
        String lowerBound = activity.pointProgressSeekbar.getSelectedLeftValue().toString();
        String upperBound = activity.pointProgressSeekbar.getSelectedRightValue().toString();
        try {
            if (!lowerBound.isEmpty() && !upperBound.isEmpty()) {
                // Text that is not a whole number makes parseLong throw NumberFormatException,
                // which the IllegalArgumentException catch absorbs, leaving the range untouched.
                long lower = Long.parseLong(lowerBound);
                long upper = Long.parseLong(upperBound) - AppUtils.getAdjustmentDurationMs(activity);
                // With lower 2000, upper 10000 and a 500 ms step, upper becomes 9500 and is
                // applied; with upper 2400 it would become 1900, so the move is dropped.
                if (upper > lower) {
                    activity.setRangeTimes(lower, upper);
                    activity.pointProgressSeekbar.setSelectedRightValue(upper);
                }
            }
        } catch (IllegalArgumentException e) {
        }
    }

    public VideoToAudioEndDownClickListener(VideoToAudioActivity activity) {
        this.activity = activity;
    }
}
