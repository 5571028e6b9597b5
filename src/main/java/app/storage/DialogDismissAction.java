/*
 * Bridges a confirm action to a dismiss listener; both references are fixed in the constructor.
 */
package app.storage;

import android.content.DialogInterface;

import app.ui.dialogs.ConfirmDialog;
import app.callbacks.ConfirmCallback;

/**
 * Adapts a dismiss listener to ConfirmCallback, reporting the held ConfirmDialog as the dismissed
 * dialog.
 */
public final class DialogDismissAction implements ConfirmCallback {
    public final DialogInterface.OnDismissListener onDismissListener;
    public final ConfirmDialog dialog;


    public DialogDismissAction(DialogInterface.OnDismissListener onDismissListener, ConfirmDialog dialog) {
        this.onDismissListener = onDismissListener;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm() {
        // A null listener makes confirming do nothing.
        if (onDismissListener != null) {
            // The dialog is handed over as the DialogInterface argument, which compiles only
            // because ConfirmDialog is one.
            onDismissListener.onDismiss(dialog);
        }
    }

}
