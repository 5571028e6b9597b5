/*
 * Confirms a dialog on the pro preview screen by closing it and setting the activity's current
 * song as the notification sound.
 */
package app.listeners;

import android.content.DialogInterface;
import android.media.RingtoneManager;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

import app.storage.AppUtils;

public final class ProPreviewConfirmListener implements DialogInterface.OnClickListener {
    public final SongPreviewProActivity activity;

    public ProPreviewConfirmListener(SongPreviewProActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // TYPE_NOTIFICATION selects the notification sound slot, not the ringtone or alarm slot.
        AppUtils.setAsSystemSoundSafe(activity, activity.songModel, RingtoneManager.TYPE_NOTIFICATION);
    }
}
