package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioBitrateActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

/**
 * Toggles playback, resuming a paused player or starting, pausing or restarting otherwise.
 */
public final class PlayPauseListener implements View.OnClickListener {

    public final AudioBitrateActivity activity;

    public PlayPauseListener(AudioBitrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AudioBitrateActivity activity = this.activity;
        // The isPaused flag takes priority over the player state, so a paused player is always
        // resumed, not restarted.
        if (!activity.isPaused) {
            MediaPlayer mediaPlayer = activity.mediaPlayer;
            if (mediaPlayer != null) {
                if (!mediaPlayer.isPlaying()) {
                    activity.startPlayback();
                } else {
                    activity.pausePlayback();
                    // Nothing plays after pausing, so the focus is given back.
                    activity.audioManager.abandonAudioFocus(activity.focusChangeListener);
                }
            } else {
                activity.startPlayback();
            }
            return;
        }
        MediaPlayer mediaPlayer2 = activity.mediaPlayer;
        // If the player is gone while isPaused is still set, a click does nothing.
        if (mediaPlayer2 != null) {
            activity.audioManager.requestAudioFocus(activity.focusChangeListener, 3, 2);
            activity.mediaPlayer.start();
            activity.isPaused = false;
            // A 1 ms delay starts progress updates almost at once.
            activity.progressSeekBar.postDelayed(activity.progressUpdater, 1);
            activity.playPauseButton.setImageResource(R.drawable.ic_paus_player);
        }
    }
}
