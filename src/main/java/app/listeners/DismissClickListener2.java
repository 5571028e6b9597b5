package app.listeners;

import android.content.DialogInterface;

/**
 * Shared stateless listener whose only job is to close the dialog that was clicked.
 */
public final class DismissClickListener2 implements DialogInterface.OnClickListener {

    public static final DismissClickListener2 INSTANCE = new DismissClickListener2();

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
