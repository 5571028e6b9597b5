package app.listeners;

import android.content.DialogInterface;

/**
 * Shared stateless listener that only dismisses the clicked dialog; one instance serves every
 * dialog of the song preview screens.
 */
public final class SongPreviewDismissListener implements DialogInterface.OnClickListener {
    public static final SongPreviewDismissListener instance = new SongPreviewDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
