package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

/** Clears the processing flag and marks the trimmer as cancelled when a dialog is cancelled. */
public final class TrimCancelListener implements DialogInterface.OnCancelListener {
    public final Mp3Trimmer trimmer;

    public TrimCancelListener(Mp3Trimmer trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // This callback only sets the flags. Nothing is stopped or finished directly here.
        trimmer.keepLoading = false;
        trimmer.isCancelled = true;
        trimmer.finishActivity = true;
    }
}
