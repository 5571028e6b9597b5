package app.listeners;

import android.content.DialogInterface;

public final class SongPreviewCloseListener implements DialogInterface.OnClickListener {
    public static final SongPreviewCloseListener instance = new SongPreviewCloseListener();
    @Override
    public final void onClick(DialogInterface dialogInterface, int value) {
        dialogInterface.dismiss();
    }
}
