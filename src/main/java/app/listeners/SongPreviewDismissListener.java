package app.listeners;

import android.content.DialogInterface;

public final class SongPreviewDismissListener implements DialogInterface.OnClickListener {
    public static final SongPreviewDismissListener instance = new SongPreviewDismissListener();
    @Override
    public final void onClick(DialogInterface dialogInterface, int value) {
        dialogInterface.dismiss();
    }
}
