package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

/**
 * Shared stateless listener that only closes the dialog; use instance rather than creating new
 * ones.
 */
public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener instance = new DismissOnClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The value read here is never used; only the dismissal matters.
        int saveAsDefault = SongPreviewProActivity.SAVE_AS_DEFAULT;
        dialog.dismiss();
    }
}
