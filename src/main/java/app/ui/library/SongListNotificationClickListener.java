/*
 * Closes the action sheet, then passes RingtoneManager.TYPE_NOTIFICATION to
 * AppUtils.setAsSystemSoundSafe for this song.
 */
package app.ui.library;

import android.app.Dialog;
import android.media.RingtoneManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import app.storage.AppUtils;

/**
 * Sets the song as notification sound, by the same flow as the ringtone action.
 */
public final class SongListNotificationClickListener implements View.OnClickListener{
    public final SongListAdapter adapter;
    public final Dialog dialog;
    public final SongModel song;

    public SongListNotificationClickListener(SongListAdapter adapter, Dialog dialog, SongModel song) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // From API 23, changing system settings needs the user's grant; without it only the
        // permission prompt appears and the sound stays as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(adapter.context)) {
                AppUtils.setAsSystemSoundSafe(adapter.context, song, RingtoneManager.TYPE_NOTIFICATION);
            } else {
                SongListAdapter.requestWriteSettingsPermission(adapter.context);
            }
            // The return keeps the unconditional call below from running a second time on API 23
            // and up.
            return;
        }
        // Reached only below API 23, where no grant is checked.
        AppUtils.setAsSystemSoundSafe(adapter.context, song, RingtoneManager.TYPE_NOTIFICATION);
    }
}
