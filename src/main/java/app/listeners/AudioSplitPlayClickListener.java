/*
 * Toggles playback on the audio split screen from one play/pause button, reading and changing the
 * activity's player, pause flag, audio focus listener and progress updater directly. There are
 * three cases: a paused player is resumed in place, a playing one is paused, and when nothing is
 * paused and the player is missing or stopped, the activity's startPlayback does the rest.
 */
package app.listeners;

import android.media.AudioManager;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

public final class AudioSplitPlayClickListener implements View.OnClickListener {
    public final AudioSplitActivity activity;

    public AudioSplitPlayClickListener(AudioSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // isPaused is tested first; when it is set, the else branch calls mediaPlayer.start() with
        // no null check, so the pause flag must only be set while a player exists.
        if (!activity.isPaused) {
            if (activity.mediaPlayer != null) {
                if (!activity.mediaPlayer.isPlaying()) {
                    activity.startPlayback();
                } else {
                    activity.pausePlayback();
                    // Nothing plays after pausing, so the focus is given back.
                    activity.audioManager.abandonAudioFocus(activity.audioFocusListener);
                }
            } else {
                activity.startPlayback();
            }
        } else {
            // Focus is asked for before playback resumes, and the result of the request is not
            // checked.
            activity.audioManager.requestAudioFocus(activity.audioFocusListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            activity.mediaPlayer.start();
            activity.isPaused = false;
            // The progress updater is restarted after 1 ms, posted through the seek bar so it runs
            // on the UI thread.
            activity.progressSeekBar.postDelayed(activity.progressUpdater, 1L);
            activity.playPauseButton.setImageResource(R.drawable.ic_paus_player);
        }
    }
}
