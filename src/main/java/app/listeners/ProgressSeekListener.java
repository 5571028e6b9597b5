/*
 * Seek bar listener for the bitrate preview: each user drag seeks the activity's player to the
 * dragged position and writes it as formatted time to currentTimeText.
 */
package app.listeners;

import android.widget.SeekBar;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioBitrateActivity;

/**
 * Seeks the bitrate preview only on user drags, so the updater's own setProgress calls do not seek.
 */
public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioBitrateActivity activity;

    public ProgressSeekListener(AudioBitrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A null player leaves the drag to move only the bar, with no seek and no time text.
        if (fromUser && activity.mediaPlayer != null) {
            activity.mediaPlayer.seekTo(progress);
            activity.currentTimeText.setText(AppUtils.formatDuration((long) progress));
        }
    }

    /**
     * No work is needed on touch start or stop.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
