/*
 * Sets the chosen song as the notification sound after closing the options dialog. On Android 6
 * and later this needs the write-settings permission. If it is granted the sound is set; otherwise
 * the user is sent to request it and nothing is set on this tap.
 */
package app.ui.library;

import android.app.Dialog;
import android.media.RingtoneManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class SetNotificationClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SongModel song;
    public final SongAdapter adapter;

    public SetNotificationClickListener(SongAdapter adapter, Dialog dialog, SongModel song) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Before API 23 there is no runtime check, so the sound is set directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(adapter.context)) {
                AppUtils.setAsSystemSoundSafe(adapter.context, song, RingtoneManager.TYPE_NOTIFICATION);
            } else {
                // The song is not applied after the grant, so the user must tap again.
                SongAdapter.requestWriteSettings(adapter.context);
            }
        } else {
            AppUtils.setAsSystemSoundSafe(adapter.context, song, RingtoneManager.TYPE_NOTIFICATION);
        }
    }
}
