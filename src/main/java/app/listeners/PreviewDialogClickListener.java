package app.listeners;

import android.content.DialogInterface;
import android.media.RingtoneManager;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

import app.storage.AppUtils;

/**
 * Dialog button listener that closes the dialog, then sets the previewed song as the notification
 * sound.
 */
public final class PreviewDialogClickListener implements DialogInterface.OnClickListener {
    public final SongPreviewActivity activity;

    public PreviewDialogClickListener(SongPreviewActivity songPreviewActivity) {
        this.activity = songPreviewActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppUtils.setAsSystemSoundSafe(activity, activity.songModel, RingtoneManager.TYPE_NOTIFICATION);
    }
}
