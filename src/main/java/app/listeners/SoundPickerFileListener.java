/*
 * Click handler for one entry in a file picker dialog: it closes the dialog and passes the file at
 * its stored index to the activity's onPathSelected.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

import java.io.File;

public final class SoundPickerFileListener implements View.OnClickListener {
    public final SoundPickerActivity activity;
    public final Dialog dialog;
    public final File[] files;
    public final int index;

    public SoundPickerFileListener(SoundPickerActivity activity, Dialog dialog, File[] files, int index) {
        this.activity = activity;
        this.dialog = dialog;
        this.files = files;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // files and index are fixed at construction, so index must lie inside the array or this
        // throws ArrayIndexOutOfBoundsException.
        activity.onPathSelected(files[index]);
    }
}
