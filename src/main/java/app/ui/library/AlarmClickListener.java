package app.ui.library;

import android.app.Dialog;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.storage.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Sets the song as alarm sound, asking for the write-settings permission where necessary.
 */
public final class AlarmClickListener implements View.OnClickListener {
    /**
     * The dialog is the options dialog and is dismissed on click.
     */
    public final Dialog dialog;
    public final SongAdapter adapter;
    public final SongModel song;

    public AlarmClickListener(SongAdapter songAdapter, Dialog dialogPlaybackOptions, SongModel currentSong) {
        this.adapter = songAdapter;
        this.dialog = dialogPlaybackOptions;
        this.song = currentSong;
    }

    @Override
    public final void onClick(View v) {
        SongAdapter songAdapter = this.adapter;
        Dialog dialogPlaybackOptions = this.dialog;
        SongModel currentSong = this.song;
        dialogPlaybackOptions.dismiss();
        // From API 23, writing system settings needs a runtime grant; without it the user is asked
        // instead of setting the sound.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Settings.System.canWrite(songAdapter.context)) {
                // Type 4 is passed for alarm; RingtoneClickListener passes 1 for ringtone.
                AppUtils.setAsSystemSoundSafe(songAdapter.context, currentSong, 4);
            } else {
                SongAdapter.requestWriteSettings(songAdapter.context);
            }
        } else {
            AppUtils.setAsSystemSoundSafe(songAdapter.context, currentSong, 4);
        }
    }
}
