package app.listeners;

import android.media.MediaPlayer;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

/**
 * When preview playback ends, puts the screen back in its stopped state at time zero.
 */
public final class SongPreviewCompletionListener implements MediaPlayer.OnCompletionListener {

    public final SongPreviewActivity activity;

    public SongPreviewCompletionListener(SongPreviewActivity songPreviewActivity) {
        this.activity = songPreviewActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SongPreviewActivity songPreviewActivity = this.activity;
        // The progress callback is removed first so it cannot move the seek bar after the reset
        // below.
        songPreviewActivity.durationSeekBar.removeCallbacks(songPreviewActivity.progressRunnable);
        songPreviewActivity.playing = false;
        // Clearing wasPaused means the next press starts fresh rather than resuming.
        songPreviewActivity.wasPaused = false;
        songPreviewActivity.currentTimeTextView.setText(AppUtils.formatDuration(0L));
        songPreviewActivity.durationSeekBar.setProgress(0);
        songPreviewActivity.playButton.setImageDrawable(songPreviewActivity.getResources().getDrawable(R.drawable.ic_play_player));
    }
}
