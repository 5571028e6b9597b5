package app.listeners;

import android.content.DialogInterface;
import android.media.RingtoneManager;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

/**
 * Dialog button handler that closes the dialog and sets the previewed song as the ringtone.
 */
public final class SongPreviewSaveListener implements DialogInterface.OnClickListener {
    public final SongPreviewActivity activity;

    public SongPreviewSaveListener(SongPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        // The ringtone is set here, while the pro screen's save listener sets the notification
        // sound.
        AppUtils.setAsSystemSoundSafe(activity, activity.songModel, RingtoneManager.TYPE_RINGTONE);
    }
}
