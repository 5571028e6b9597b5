/*
 * Dialog dismiss handler that calls onBackPressed on Mp3Trimmer whenever the dialog closes;
 * CommandRunnable attaches it to its failure warning.
 */
package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

public final class TrimmerDismissListener implements DialogInterface.OnDismissListener {
    public final Mp3Trimmer activity;

    public TrimmerDismissListener(Mp3Trimmer mp3Trimmer) {
        this.activity = mp3Trimmer;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.onBackPressed();
    }
}
