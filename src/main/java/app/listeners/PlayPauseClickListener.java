/*
 * Toggles playback in the song preview: the first tap starts the player, and later taps pause or
 * resume it. The playing and wasPaused flags and the seek bar's progress updates are kept in step
 * with the player.
 */
package app.listeners;

import android.media.AudioManager;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final SongPreviewActivity previewActivity;

    @Override
    public final void onClick(View view) {
        // No listener is passed, so this request gets no focus-change callbacks.
        previewActivity.audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // Either flag being set means playback was already started once, so the tap toggles
        // instead of starting.
        if (previewActivity.playing || previewActivity.wasPaused) {
            synchronized (previewActivity) {
                if (previewActivity.mediaPlayer != null) {
                    if (previewActivity.mediaPlayer.isPlaying()) {
                        previewActivity.mediaPlayer.pause();
                        previewActivity.wasPaused = true;
                        previewActivity.playing = false;
                        // Removing the runnable stops seek bar updates while paused; the
                        // postDelayed call on resume restarts them almost at once.
                        previewActivity.durationSeekBar.removeCallbacks(previewActivity.progressRunnable);
                    } else if (previewActivity.wasPaused) {
                        previewActivity.mediaPlayer.start();
                        previewActivity.playing = true;
                        previewActivity.wasPaused = false;
                        previewActivity.durationSeekBar.postDelayed(previewActivity.progressRunnable, 1L);
                    }
                    previewActivity.updatePlayButton();
                }
            }
            return;
        }
        if (previewActivity.mediaPlayer != null) {
            try {
                previewActivity.playing = true;
                previewActivity.wasPaused = false;
                previewActivity.mediaPlayer.start();
                previewActivity.durationSeekBar.postDelayed(previewActivity.progressRunnable, 1L);
                previewActivity.updatePlayButton();
            } catch (Exception ignored) {
                // If start fails, the preview is marked as not playing and the button is left as
                // it was.
                previewActivity.playing = false;
            }
        }
    }

    public PlayPauseClickListener(SongPreviewActivity songPreviewActivity) {
        this.previewActivity = songPreviewActivity;
    }
}
