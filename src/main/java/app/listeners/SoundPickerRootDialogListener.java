package app.listeners;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

/**
 * Same behaviour as the storage-root listener: dismiss, then open the external storage root.
 */
public final class SoundPickerRootDialogListener implements View.OnClickListener {
    public final SoundPickerActivity activity;
    public final Dialog dialog;

    public SoundPickerRootDialogListener(SoundPickerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        activity.onPathSelected(Environment.getExternalStorageDirectory());
    }
}
