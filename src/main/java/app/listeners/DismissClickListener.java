package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that only dismisses the dialog it was built with.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    /**
     * @param dialog a {@link Dialog} object
     */
    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
