/*
 * Play/pause toggle for the mute screen. It chooses between starting, pausing or resuming based on
 * the activity's isPaused flag and its player state, and handles audio focus as part of that.
 */
package app.listeners;

import android.media.AudioManager;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

public final class MutePlayPauseListener implements View.OnClickListener {
    public final AudioMuteActivity activity;

    @Override
    public final void onClick(View view) {
        // When not paused: a player that is not playing, or no player at all, goes to
        // startPlayback. A playing player is paused instead.
        if (!activity.isPaused) {
            if (activity.mediaPlayer != null) {
                if (!activity.mediaPlayer.isPlaying()) {
                    activity.startPlayback();
                    return;
                }
                activity.pausePlayback();
                // Nothing plays after pausing, so the focus is given back.
                activity.audioManager.abandonAudioFocus(activity.audioFocusListener);
                return;
            }
            activity.startPlayback();
        } else if (activity.mediaPlayer != null) {
            activity.audioManager.requestAudioFocus(activity.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            activity.mediaPlayer.start();
            activity.isPaused = false;
            activity.progressSeekBar.postDelayed(activity.progressUpdater, 1);
            activity.playPauseButton.setImageResource(R.drawable.ic_paus_player);
        }
    }

    public MutePlayPauseListener(AudioMuteActivity audioMuteActivity) {
        this.activity = audioMuteActivity;
    }
}
