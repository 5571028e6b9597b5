package app.listeners;

import android.content.DialogInterface;

/**
 * Shared stateless handler for buttons that only close their dialog.
 */
public final class SongPreviewProNoopListener implements DialogInterface.OnClickListener {
    public static final SongPreviewProNoopListener instance = new SongPreviewProNoopListener();

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
