/*
 * When the trimmer's media player finishes a clip, this calls the trimmer's own pause routine, so
 * completion is handled the same way as a pause.
 */
package app.listeners;

import android.media.MediaPlayer;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

public final class TrimCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Mp3Trimmer trimmerActivity;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.trimmerActivity.pausePlayback();
    }

    public TrimCompletionListener(Mp3Trimmer mp3Trimmer) {
        this.trimmerActivity = mp3Trimmer;
    }
}
