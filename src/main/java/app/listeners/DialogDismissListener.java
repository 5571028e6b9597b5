package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on any click.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * on click listener to dismiss the dialog
     */
    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
