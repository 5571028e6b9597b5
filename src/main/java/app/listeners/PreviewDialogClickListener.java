package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

import app.storage.AppUtils;

/**
 * Dialog button listener that closes the dialog, then sets the previewed song with type code 2.
 */
public final class PreviewDialogClickListener implements DialogInterface.OnClickListener {
    public final SongPreviewActivity activity;

    public PreviewDialogClickListener(SongPreviewActivity songPreviewActivity) {
        this.activity = songPreviewActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Type code 2 is RingtoneManager.TYPE_NOTIFICATION.
        AppUtils.setAsSystemSoundSafe(activity, activity.songModel, 2);
    }
}
