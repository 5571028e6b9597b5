package app.listeners;

import android.content.DialogInterface;

/**
 * Shared stateless dismiss handler; one instance serves every dialog.
 */
public final class SongPreviewDismissListener2 implements DialogInterface.OnClickListener {
    public static final SongPreviewDismissListener2 INSTANCE = new SongPreviewDismissListener2();

    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
