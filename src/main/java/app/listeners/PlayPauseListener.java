/*
 * Toggles playback in the bitrate screen from one button. When the activity is not flagged paused,
 * it starts playback if there is no player or the player is idle, and otherwise pauses and gives
 * up audio focus. When flagged paused, it resumes the existing player directly: it asks for focus
 * again, clears the flag, restarts progress updates and shows the pause icon.
 */
package app.listeners;

import android.media.AudioManager;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioBitrateActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

public final class PlayPauseListener implements View.OnClickListener {

    public final AudioBitrateActivity activity;

    public PlayPauseListener(AudioBitrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.isPaused) {
            if (activity.mediaPlayer != null) {
                if (!activity.mediaPlayer.isPlaying()) {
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
        if (activity.mediaPlayer != null) {
            // Transient focus is requested before the player starts, so the request is in place
            // when sound begins.
            activity.audioManager.requestAudioFocus(activity.focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            activity.mediaPlayer.start();
            activity.isPaused = false;
            // A 1 ms delay runs the progress updater almost at once, which restarts the seek bar
            // updates.
            activity.progressSeekBar.postDelayed(activity.progressUpdater, 1);
            activity.playPauseButton.setImageResource(R.drawable.ic_paus_player);
        }
    }
}
