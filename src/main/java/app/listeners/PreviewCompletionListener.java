package app.listeners;

import android.media.MediaPlayer;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

/**
 * Resets the preview player UI once playback reaches the end.
 */
public final class PreviewCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SongPreviewProActivity activity;

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SongPreviewProActivity songPreviewProActivity = this.activity;
        // Stops the progress updates first so a pending tick cannot move the bar after the reset.
        songPreviewProActivity.durationSeekBar.removeCallbacks(songPreviewProActivity.progressRunnable);
        songPreviewProActivity.playing = false;
        // Clearing both flags makes the next play tap start from the beginning, not resume.
        songPreviewProActivity.wasPaused = false;
        songPreviewProActivity.currentTimeTextView.setText(AppUtils.formatDuration((Long) 0L));
        songPreviewProActivity.durationSeekBar.setProgress(0);
        songPreviewProActivity.playButton.setImageDrawable(songPreviewProActivity.getResources().getDrawable(R.drawable.ic_play_player));
    }

    public PreviewCompletionListener(SongPreviewProActivity songPreviewProActivity) {
        this.activity = songPreviewProActivity;
    }
}
