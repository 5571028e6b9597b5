package app.listeners;

import android.app.Dialog;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MergeMp3;

/**
 * Cancel handler that only dismisses the given dialog.
 */
public final class DismissDialogClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // The value of MergeMp3.defaultValue is read and then ignored.
        int i = MergeMp3.defaultValue;
        dialog.dismiss();
    }
}
