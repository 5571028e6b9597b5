/*
 * Turns any closing of the dialog it is attached to into a call to the bitrate activity's
 * onBackPressed, so the screen's own back handling runs each time that dialog goes away.
 */
package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioBitrateActivity;

public final class AudioBitrateDismissListener implements DialogInterface.OnDismissListener {
    public final AudioBitrateActivity activity;

    public AudioBitrateDismissListener(AudioBitrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.onBackPressed();
    }
}
