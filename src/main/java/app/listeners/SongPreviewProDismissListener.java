package app.listeners;

import android.content.DialogInterface;

/**
 * Shared stateless handler that only closes its dialog.
 */
public final class SongPreviewProDismissListener implements DialogInterface.OnClickListener {
    public static final SongPreviewProDismissListener instance = new SongPreviewProDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
