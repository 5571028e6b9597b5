/*
 * Dialog button handler on the song preview screen that applies the activity's song model as the
 * system notification sound through AppUtils.setAsSystemSoundSafe. The button id is ignored, so
 * any button wired to this listener does the same thing.
 */
package app.listeners;

import android.content.DialogInterface;
import android.media.RingtoneManager;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

import app.storage.AppUtils;

public final class SongPreviewConfirmListener implements DialogInterface.OnClickListener {
    public final SongPreviewActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // The dialog is dismissed first, then the song is set as the notification sound.
        dialog.dismiss();
        AppUtils.setAsSystemSoundSafe(activity, activity.songModel, RingtoneManager.TYPE_NOTIFICATION);
    }

    public SongPreviewConfirmListener(SongPreviewActivity activity) {
        this.activity = activity;
    }
}
