/*
 * Runs the mute activity's onBackPressed whenever the attached dialog is dismissed, so closing the
 * dialog in any way behaves like pressing Back on that screen.
 */
package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;

public final class AudioMuteDismissListener implements DialogInterface.OnDismissListener {
    public final AudioMuteActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.activity.onBackPressed();
    }

    public AudioMuteDismissListener(AudioMuteActivity activity) {
        this.activity = activity;
    }
}
