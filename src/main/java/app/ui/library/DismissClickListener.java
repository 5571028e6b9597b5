package app.ui.library;

import android.app.Dialog;
import android.view.View;

/**
 * Reusable click handler that only closes the given dialog. Used for cancel buttons.
 */
public final class DismissClickListener implements View.OnClickListener{
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
