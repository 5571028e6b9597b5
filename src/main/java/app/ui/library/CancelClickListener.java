package app.ui.library;

import android.app.Dialog;
import android.view.View;

/**
 * A listener to cancel the dialog. Just dismisses the dialog.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
