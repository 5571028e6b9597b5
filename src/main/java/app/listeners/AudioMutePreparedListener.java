package app.listeners;

import android.media.MediaPlayer;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;

/**
 * Shared stateless listener that starts the mute preview as soon as the player is prepared.
 */
public final class AudioMutePreparedListener implements MediaPlayer.OnPreparedListener {
    public static final AudioMutePreparedListener INSTANCE = new AudioMutePreparedListener();
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The read of START_OFFSET is discarded, so playback starts from the player's current
        // position.
        int i = AudioMuteActivity.START_OFFSET;
        mediaPlayer.start();
    }
}
