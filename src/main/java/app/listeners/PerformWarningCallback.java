package app.listeners;

import android.app.Activity;

import app.callbacks.ConfirmCallback;
import app.ui.dialogs.ConfirmDialog;

/**
 * OK of the processing screen's warning: closes the dialog and leaves the screen.
 */
public final class PerformWarningCallback implements ConfirmCallback {
    public final ConfirmDialog dialog;
    public final Activity activity;

    public PerformWarningCallback(ConfirmDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // The dialog is dismissed before finishing so it is not left on the window of a finishing
        // activity.
        dialog.dismiss();
        activity.finish();
    }
}
