/*
 * Moves the end of the mute range earlier by one adjustment step. On click it reads both range bar
 * thumbs, subtracts the step from the right value, and writes the new end to the activity and to
 * the bar.
 */
package app.listeners;

import android.view.View;

import app.storage.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;

public final class AudioMuteEndDownListener implements View.OnClickListener {
    public final AudioMuteActivity activity;
    public AudioMuteEndDownListener(AudioMuteActivity audioMuteActivity) {
        this.activity = audioMuteActivity;
    }

    @Override
    public final void onClick(View view) {
        String leftValue = activity.rangeBar.getSelectedLeftValue().toString();
        String rightValue = activity.rangeBar.getSelectedRightValue().toString();
        try {
            if (!leftValue.isEmpty()) {
                if (!rightValue.isEmpty()) {
                    long start = Long.parseLong(leftValue);
                    // The end moves down by one adjustment duration. For example, a right value of
                    // 5000 with a step of 100 gives 4900.
                    long end = Long.parseLong(rightValue) - AppUtils.getAdjustmentDurationMs(activity);
                    // The change is applied only while the end stays after the start, so the range
                    // never collapses or inverts. Unparsable values throw NumberFormatException,
                    // an IllegalArgumentException, which the catch below ignores.
                    if (end > start) {
                        activity.setRangeTimes(start, end);
                        activity.rangeBar.setSelectedRightValue(end);
                    }
                }
            }
        } catch (IllegalArgumentException unused) {
        }
    }
}
