/*
 * Pulls the mute range's left end one adjustment step earlier; setRangeTimes and the range bar
 * both get the same new start while the end stays put.
 */
package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;

/**
 * Moves the mute start one step earlier, never before the start of the song.
 */
public final class AudioMuteStartDownListener implements View.OnClickListener {
    public final AudioMuteActivity activity;

    public AudioMuteStartDownListener(AudioMuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        long start = Long.parseLong(activity.rangeBar.getSelectedLeftValue().toString()) - AppUtils.getAdjustmentDurationMs(activity);
        long end = Long.parseLong(activity.rangeBar.getSelectedRightValue().toString());
        // Zero itself is allowed; with step 1000, a start of 500 gives -500 and the click is
        // ignored.
        if (start >= 0) {
            activity.setRangeTimes(start, end);
            activity.rangeBar.setSelectedLeftValue(start);
        }
    }
}
