package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

/**
 * Every dismissal, including a cancel, runs the trimmer's back handling.
 */
public final class TrimDismissListener implements DialogInterface.OnDismissListener {
    public final Mp3Trimmer activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.onBackPressed();
    }

    public TrimDismissListener(Mp3Trimmer mp3Trimmer) {
        this.activity = mp3Trimmer;
    }
}
