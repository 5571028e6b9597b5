/*
 * Dialog button handler that stops the mixer through the activity's stopMixing. It ignores which
 * button was pressed, so it acts the same on any button it is attached to.
 */
package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Mixer;

public final class Mp3MixerStopListener implements DialogInterface.OnClickListener {
    public final Mp3Mixer activity;

    public Mp3MixerStopListener(Mp3Mixer activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.stopMixing();
    }
}
