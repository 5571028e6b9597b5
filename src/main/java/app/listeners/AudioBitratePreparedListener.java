package app.listeners;

import android.media.MediaPlayer;

/**
 * Shared listener that starts playback as soon as the player is prepared.
 */
public final class AudioBitratePreparedListener implements MediaPlayer.OnPreparedListener {
    public static final AudioBitratePreparedListener instance = new AudioBitratePreparedListener();

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
