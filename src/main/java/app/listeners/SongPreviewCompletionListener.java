/*
 * When the preview player reaches the end, puts the preview screen back in its stopped state. It
 * stops progress updates, clears both the playing and the paused flags, zeroes the time label and
 * seek bar, and shows the play icon.
 */
package app.listeners;

import android.media.MediaPlayer;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

public final class SongPreviewCompletionListener implements MediaPlayer.OnCompletionListener {

    public final SongPreviewActivity activity;

    public SongPreviewCompletionListener(SongPreviewActivity songPreviewActivity) {
        this.activity = songPreviewActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Removing the runnable keeps it from moving the bar again after the reset below.
        activity.durationSeekBar.removeCallbacks(activity.progressRunnable);
        activity.playing = false;
        activity.wasPaused = false;
        activity.currentTimeTextView.setText(AppUtils.formatDuration(0L));
        activity.durationSeekBar.setProgress(0);
        activity.playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_play_player));
    }
}
