/*
 * Handles the ringtone entry of a song's action sheet. The sheet is always closed first. Then
 * either AppUtils.setAsSystemSoundSafe sets the sound with TYPE_RINGTONE, or, when the grant is
 * missing, SongListAdapter.requestWriteSettingsPermission prompts for it.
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
 * Sets the song as ringtone. From API 23 this needs write-settings permission; without it
 * the user is prompted instead and nothing is set.
 */
public final class SongListRingtoneClickListener implements View.OnClickListener{
    public final SongListAdapter adapter;
    public final Dialog dialog;
    public final SongModel song;

    public SongListRingtoneClickListener(SongListAdapter adapter, Dialog dialog, SongModel song) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(adapter.context)) {
                AppUtils.setAsSystemSoundSafe(adapter.context, song, RingtoneManager.TYPE_RINGTONE);
            } else {
                SongListAdapter.requestWriteSettingsPermission(adapter.context);
            }
            // Without this return, the unconditional call below would also run on API 23 and up,
            // even after the permission prompt.
            return;
        }
        // Reached only below API 23, where no write-settings grant is required.
        AppUtils.setAsSystemSoundSafe(adapter.context, song, RingtoneManager.TYPE_RINGTONE);
    }
}
