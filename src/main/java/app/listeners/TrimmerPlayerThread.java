/*
 * Prepares a MediaPlayer for the trimmer's input file on its own thread, because prepare blocks
 * until the file has been read.
 */
package app.listeners;

import android.media.AudioManager;
import android.media.MediaPlayer;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

import java.io.IOException;

public class TrimmerPlayerThread extends Thread {
    public final Mp3Trimmer trimmer;

    public TrimmerPlayerThread(Mp3Trimmer trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void run() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(this.trimmer.inputFile.getAbsolutePath());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            // The player is stored on the trimmer only after prepare succeeds, so this code never
            // hands the trimmer an unprepared player.
            this.trimmer.mediaPlayer = mediaPlayer;
        } catch (IOException e) {
            // On an IOException the unused player is released. The error is posted to
            // trimmer.handler as a TrimmerReadErrorRunnable, so it is handled on that handler's
            // thread; other exception types are not caught here.
            mediaPlayer.release();
            TrimmerReadErrorRunnable errorRunnable = new TrimmerReadErrorRunnable(this, e);
            this.trimmer.handler.post(errorRunnable);
        }
    }
}
