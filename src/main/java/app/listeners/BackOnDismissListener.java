package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;

/**
 * Treats dismissing the dialog as a back press, so every way of closing it also leaves the screen.
 */
public final class BackOnDismissListener implements DialogInterface.OnDismissListener {

    public final AudioSplitActivity activity;

    /**
     * @param audioSplitActivity {@link AudioSplitActivity AudioSplitActivity} that goes back when the dialog is dismissed.
     */
    public BackOnDismissListener(AudioSplitActivity audioSplitActivity) {
        this.activity = audioSplitActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.onBackPressed();
    }

}
