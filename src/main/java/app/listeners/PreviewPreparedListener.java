package app.listeners;

import android.media.MediaPlayer;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PreviewMixing;

/**
 * Stateless OnPreparedListener shared through INSTANCE; it starts playback as soon as the player
 * finishes preparing.
 */
public final class PreviewPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final PreviewPreparedListener INSTANCE = new PreviewPreparedListener();
    
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The read of PreviewMixing.defaultValue is discarded and has no effect on playback.
        int i = PreviewMixing.defaultValue;
        mediaPlayer.start();
    }
}
