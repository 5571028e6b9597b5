/*
 * Stateless MediaPlayer callback that starts playback as soon as preparation finishes; a single
 * shared instance can serve every player.
 */
package app.listeners;

import android.media.MediaPlayer;

public final class StartOnPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final StartOnPreparedListener instance = new StartOnPreparedListener();

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
