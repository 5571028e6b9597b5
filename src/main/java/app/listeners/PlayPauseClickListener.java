package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

/**
 * Toggles preview playback, handling first start apart from pause and resume.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    public final SongPreviewActivity previewActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SongPreviewActivity songPreviewActivity = this.previewActivity;
        // Requests music-stream transient focus without a listener, so focus loss is not reported
        // back here.
        songPreviewActivity.audioManager.requestAudioFocus(null, 3, 2);
        // Once playback has begun, the toggle is done under the activity lock to keep the flags
        // and the player state in step.
        if (songPreviewActivity.playing || songPreviewActivity.wasPaused) {
            synchronized (songPreviewActivity) {
                MediaPlayer mediaPlayer = songPreviewActivity.mediaPlayer;
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        songPreviewActivity.mediaPlayer.pause();
                        songPreviewActivity.wasPaused = true;
                        songPreviewActivity.playing = false;
                        songPreviewActivity.durationSeekBar.removeCallbacks(songPreviewActivity.progressRunnable);
                    } else if (songPreviewActivity.wasPaused) {
                        songPreviewActivity.mediaPlayer.start();
                        songPreviewActivity.playing = true;
                        songPreviewActivity.wasPaused = false;
                        // A 1 ms delay starts the progress updates almost at once on the view's
                        // thread.
                        songPreviewActivity.durationSeekBar.postDelayed(songPreviewActivity.progressRunnable, 1L);
                    }
                    songPreviewActivity.updatePlayButton();
                }
            }
            return;
        }
        MediaPlayer mediaPlayer2 = songPreviewActivity.mediaPlayer;
        if (mediaPlayer2 != null) {
            try {
                // Flags are set before start so the progress runnable sees the playing state on
                // its first tick.
                songPreviewActivity.playing = true;
                songPreviewActivity.wasPaused = false;
                mediaPlayer2.start();
                songPreviewActivity.durationSeekBar.postDelayed(songPreviewActivity.progressRunnable, 1L);
                songPreviewActivity.updatePlayButton();
            } catch (Exception ignored) {
                songPreviewActivity.playing = false;
            }
        }
    }

    public PlayPauseClickListener(SongPreviewActivity songPreviewActivity) {
        this.previewActivity = songPreviewActivity;
    }
}
