/*
 * Share option of the song-options menu: it closes the menu, then hands only the song's id to
 * AppUtils.shareSong with the adapter's context.
 */
package app.ui.library;

import android.app.Dialog;
import android.view.View;

import app.storage.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class ShareClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SongAdapter adapter;
    public final SongModel song;

    public ShareClickListener(SongAdapter adapter, Dialog dialog, SongModel song) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.song = song;
    }

    /**
     * Shares the song's file with other apps.
     */
    @Override public final void onClick(View v) {
        dialog.dismiss();
        AppUtils.shareSong(adapter.context, song.id);
    }
}
