/*
 * Play/pause toggle for the preview screen, driven by the activity's shared MediaPlayer and its
 * playing and wasPaused flags. If either flag is set, the tap pauses a running player or resumes a
 * paused one while holding the activity's lock. Otherwise the tap is treated as the first start.
 * Each path that changes state either schedules or removes the seek bar's progress runnable and
 * refreshes the play button.
 */
package app.listeners;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

public final class SongPreviewPlayClickListener implements View.OnClickListener {
    public final SongPreviewProActivity activity;

    @Override
    public final void onClick(View v) {
        // The focus request's result is not checked, so playback continues whether or not focus is
        // granted.
        activity.audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (activity.playing || activity.wasPaused) {
            // Locking on the activity keeps the isPlaying check and the flag updates together
            // relative to any other code holding the same lock.
            synchronized (activity) {
                if (activity.mediaPlayer != null) {
                    if (activity.mediaPlayer.isPlaying()) {
                        activity.mediaPlayer.pause();
                        activity.wasPaused = true;
                        activity.playing = false;
                        // Removing progressRunnable stops further seek-bar updates while the
                        // player is paused.
                        activity.durationSeekBar.removeCallbacks(activity.progressRunnable);
                    } else if (activity.wasPaused) {
                        activity.mediaPlayer.start();
                        activity.playing = true;
                        activity.wasPaused = false;
                        // The 1 ms delay schedules the first progress update almost immediately.
                        activity.durationSeekBar.postDelayed(activity.progressRunnable, 1L);
                    }
                    activity.updatePlayButton();
                }
            }
            return;
        }
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        // With no player yet, the tap has no effect beyond the focus request.
        if (mediaPlayer != null) {
            // Flags are set before start(); if start throws, playing is cleared again so a later
            // tap can retry.
            try {
                activity.playing = true;
                activity.wasPaused = false;
                mediaPlayer.start();
                activity.durationSeekBar.postDelayed(activity.progressRunnable, 1L);
                activity.updatePlayButton();
            } catch (Exception e) {
                activity.playing = false;
            }
        }
    }

    public SongPreviewPlayClickListener(SongPreviewProActivity activity) {
        this.activity = activity;
    }
}
