package app.listeners;

import android.content.DialogInterface;

/**
 * Shared stateless listener that only dismisses the clicked dialog.
 */
public final class SongPreviewCloseClickListener implements DialogInterface.OnClickListener {

    public static final SongPreviewCloseClickListener INSTANCE = new SongPreviewCloseClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
