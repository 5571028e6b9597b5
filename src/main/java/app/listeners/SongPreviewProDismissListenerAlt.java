package app.listeners;

import android.content.DialogInterface;

/**
 * Single shared handler that just dismisses the dialog it is attached to.
 */
public final class SongPreviewProDismissListenerAlt implements DialogInterface.OnClickListener {
    public static final SongPreviewProDismissListenerAlt INSTANCE = new SongPreviewProDismissListenerAlt();

    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
