/*
 * Closes the picker dialog and sends the primary external storage root to the sound picker's
 * onPathSelected, the same route a chosen file takes, so the activity handles both cases alike.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

public final class SoundPickerStorageRootListener implements View.OnClickListener {
    public final SoundPickerActivity activity;
    public final Dialog dialog;

    public SoundPickerStorageRootListener(SoundPickerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        activity.onPathSelected(Environment.getExternalStorageDirectory());
    }
}
