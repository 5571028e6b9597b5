package app.listeners;

import android.content.DialogInterface;

/**
 * Shared stateless handler that only dismisses the dialog it is attached to.
 */
public final class SongPreviewProDismissListener2 implements DialogInterface.OnClickListener {
    public static final SongPreviewProDismissListener2 INSTANCE = new SongPreviewProDismissListener2();

    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
