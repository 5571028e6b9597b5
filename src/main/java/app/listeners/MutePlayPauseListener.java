package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

/**
 * Toggles playback in AudioMuteActivity.
 */
public final class MutePlayPauseListener implements View.OnClickListener {
    public final AudioMuteActivity activity;

    @Override
    public final void onClick(View view) {
        AudioMuteActivity audioMuteActivity = this.activity;
        if (!audioMuteActivity.isPaused) {
            MediaPlayer mediaPlayer = audioMuteActivity.mediaPlayer;
            if (mediaPlayer != null) {
                if (!mediaPlayer.isPlaying()) {
                    audioMuteActivity.startPlayback();
                    return;
                }
                audioMuteActivity.pausePlayback();
                // Nothing plays after pausing, so the focus is given back.
                audioMuteActivity.audioManager.abandonAudioFocus(audioMuteActivity.audioFocusListener);
                return;
            }
            // If there is no player yet, startPlayback sets playback up.
            audioMuteActivity.startPlayback();
        } else if (audioMuteActivity.mediaPlayer != null) {
            audioMuteActivity.audioManager.requestAudioFocus(audioMuteActivity.audioFocusListener, 3, 2);
            audioMuteActivity.mediaPlayer.start();
            audioMuteActivity.isPaused = false;
            // Restarts progress updates one millisecond later.
            audioMuteActivity.progressSeekBar.postDelayed(audioMuteActivity.progressUpdater, 1);
            audioMuteActivity.playPauseButton.setImageResource(R.drawable.ic_paus_player);
        }
    }

    public MutePlayPauseListener(AudioMuteActivity audioMuteActivity) {
        this.activity = audioMuteActivity;
    }
}
