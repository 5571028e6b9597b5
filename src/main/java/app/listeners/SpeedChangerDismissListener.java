package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only closes the given dialog.
 */
public final class SpeedChangerDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public SpeedChangerDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
