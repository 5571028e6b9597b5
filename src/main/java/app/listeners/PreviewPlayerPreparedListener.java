package app.listeners;

import android.media.MediaPlayer;

/**
 * Shared stateless listener that starts playback as soon as preparation completes.
 */
public final class PreviewPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final PreviewPlayerPreparedListener instance = new PreviewPlayerPreparedListener();

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
