/*
 * Dismiss handler that routes the closing of a dialog into the volume activity's back-press
 * handling, so dismissing the dialog behaves like pressing back.
 */
package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioVolumeActivity;

public final class AudioVolumeDismissListener implements DialogInterface.OnDismissListener {
    public final AudioVolumeActivity activity;

    public AudioVolumeDismissListener(AudioVolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.onBackPressed();
    }
}
