package app.ui.library;

import android.app.Dialog;
import android.view.View;

import app.storage.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Dismisses the options dialog, then hands the song's file path to the share helper.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SongAdapter adapter;
    public final SongModel song;

    public ShareClickListener(SongAdapter songAdapter, Dialog dialogPlaybackOptions, SongModel song) {
        this.adapter = songAdapter;
        this.dialog = dialogPlaybackOptions;
        this.song = song;
    }

    /**
     * Shares the song's file with other apps.
     */
    @Override public final void onClick(View v) {
        SongAdapter adapter = this.adapter;
        Dialog dialog = this.dialog;
        SongModel song = this.song;
        dialog.dismiss();
        AppUtils.shareSong(adapter.context, song.id);
    }
}
