package app.listeners;

import android.content.DialogInterface;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

/**
 * Dialog button handler that closes the dialog and applies the previewed song with mode 1.
 */
public final class SongPreviewSaveListener implements DialogInterface.OnClickListener {
    public final SongPreviewActivity activity;

    public SongPreviewSaveListener(SongPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        // Mode 1 is passed here, while the pro screen's save listener passes 2 to the same call.
        AppUtils.setAsSystemSoundSafe(activity, activity.songModel, 1);
    }
}
