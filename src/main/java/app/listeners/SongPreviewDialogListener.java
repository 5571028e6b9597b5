/*
 * Dialog button handler for SongPreviewActivity; its only state is the activity, and the
 * activity's songModel is read at click time, not at construction.
 */
package app.listeners;

import android.content.DialogInterface;
import android.media.RingtoneManager;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

/**
 * Dismisses the dialog, then sets SongPreviewActivity's song as the alarm sound through
 * AppUtils.setAsSystemSoundSafe.
 */
public final class SongPreviewDialogListener implements DialogInterface.OnClickListener {
    public final SongPreviewActivity activity;

    public SongPreviewDialogListener(SongPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Because dismissal happens first, the dialog is already closed even if setting the sound
        // throws.
        dialog.dismiss();
        AppUtils.setAsSystemSoundSafe(activity, activity.songModel, RingtoneManager.TYPE_ALARM);
    }
}
