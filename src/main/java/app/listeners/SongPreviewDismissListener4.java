package app.listeners;

import android.content.DialogInterface;

/**
 * Shared stateless listener that only dismisses the dialog.
 */
public final class SongPreviewDismissListener4 implements DialogInterface.OnClickListener {
    public static final SongPreviewDismissListener4 instance = new SongPreviewDismissListener4();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
