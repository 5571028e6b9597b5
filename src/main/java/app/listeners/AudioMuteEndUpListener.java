/*
 * Pushes the mute range's right end one adjustment step later, and keeps the activity's times and
 * the range bar in step with each other.
 */
package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;

/**
 * Moves the mute end one step later, never past the end of the song.
 */
public final class AudioMuteEndUpListener implements View.OnClickListener {
    public final AudioMuteActivity activity;

    public AudioMuteEndUpListener(AudioMuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        long start = Long.parseLong(activity.rangeBar.getSelectedLeftValue().toString());
        long end = Long.parseLong(activity.rangeBar.getSelectedRightValue().toString()) + AppUtils.getAdjustmentDurationMs(activity);
        // An end equal to the duration is allowed; with step 1000, end 9000 and duration 9500, the
        // new end 10000 is rejected and nothing changes.
        if (end <= activity.song.duration) {
            activity.setRangeTimes(start, end);
            activity.rangeBar.setSelectedRightValue(end);
        }
    }
}
