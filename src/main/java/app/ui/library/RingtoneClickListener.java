/*
 * Ringtone counterpart of AlarmClickListener: it closes the song-options menu and passes the song
 * to AppUtils.setAsSystemSoundSafe with TYPE_RINGTONE.
 */
package app.ui.library;

import android.app.Dialog;
import android.media.RingtoneManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.storage.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Sets the song as ringtone, asking for the write-settings permission where necessary.
 */
public final class RingtoneClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SongAdapter adapter;
    public final SongModel song;

    public RingtoneClickListener(SongAdapter adapter, Dialog dialog, SongModel song) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.song = song;
    }

    @Override public final void onClick(View v) {
        dialog.dismiss();
        // On API 23 and above the grant is checked first. If it is missing, the grant prompt is
        // shown and the option must be tapped again after granting. Below API 23 no grant is
        // needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(adapter.context)) {
                AppUtils.setAsSystemSoundSafe(adapter.context, song, RingtoneManager.TYPE_RINGTONE);
            } else {
                SongAdapter.requestWriteSettings(adapter.context);
            }

        } else {
            AppUtils.setAsSystemSoundSafe(adapter.context, song, RingtoneManager.TYPE_RINGTONE);
        }
    }
}
