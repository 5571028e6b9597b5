package app.listeners;

import android.media.MediaPlayer;

/**
 * Shared listener that starts playback as soon as the player is prepared.
 */
public final class PlayOnPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final PlayOnPreparedListener instance = new PlayOnPreparedListener();

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
