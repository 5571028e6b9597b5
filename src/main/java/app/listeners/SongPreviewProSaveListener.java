package app.listeners;

import android.content.DialogInterface;
import android.media.RingtoneManager;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

/**
 * Closes the dialog, then sets the previewed song as the notification sound; the plain preview's
 * save listener sets the ringtone instead.
 */
public final class SongPreviewProSaveListener implements DialogInterface.OnClickListener {
    public final SongPreviewProActivity activity;

    public SongPreviewProSaveListener(SongPreviewProActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        AppUtils.setAsSystemSoundSafe(activity, activity.songModel, RingtoneManager.TYPE_NOTIFICATION);
    }
}
