package app.listeners;

import android.content.DialogInterface;
import android.media.RingtoneManager;

import app.storage.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

/**
 * Dialog positive handler that dismisses the dialog and then sets the song as the alarm sound.
 */
public final class ConfirmAlarmListener implements DialogInterface.OnClickListener {
    public final SongPreviewProActivity activity;

    public ConfirmAlarmListener(SongPreviewProActivity songPreviewProActivity) {
        this.activity = songPreviewProActivity;
    }

    /**
     * which is ignored, so any button wired to this listener sets the alarm.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Dismissing first closes the dialog even if this call fails.
        AppUtils.setAsSystemSound(activity, activity.songModel, RingtoneManager.TYPE_ALARM);
    }
}
