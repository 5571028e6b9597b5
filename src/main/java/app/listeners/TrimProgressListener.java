/*
 * Progress callback for loading a SoundFile in the trimmer. It updates the trimmer's progress
 * dialog at most about every 100 ms and returns the trimmer's cancel flag to the loader.
 */
package app.listeners;

import android.app.ProgressDialog;

import app.listeners.audio.SoundFile;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

public final class TrimProgressListener implements SoundFile.ProgressListener {

    public final Mp3Trimmer trimmer;

    public TrimProgressListener(Mp3Trimmer trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public final boolean onProgress(double progress) {
        long now = trimmer.getCurrentTime();
        if ((now - trimmer.lastProgressTime) > 100) {
            ProgressDialog progressDialog = (ProgressDialog) trimmer.progressDialog;
            double max = progressDialog.getMax();
            // The fraction times the dialog maximum gives the progress: 0.42 with a max of 100
            // sets progress 42.
            progressDialog.setProgress((int) (max * progress));
            trimmer.lastProgressTime = now;
        }
        // The cancel flag is returned on every call, including skipped updates, so a cancel is
        // reported on the next callback.
        return trimmer.isCancelled;
    }

}
