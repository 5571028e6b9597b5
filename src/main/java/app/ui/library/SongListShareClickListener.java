/*
 * Closes the song's action sheet, then passes only the song's id, with the adapter's context, to
 * AppUtils.shareSong.
 */
package app.ui.library;

import android.app.Dialog;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import app.storage.AppUtils;

public final class SongListShareClickListener implements View.OnClickListener{
    public final SongListAdapter adapter;
    public final Dialog dialog;
    public final SongModel song;

    public SongListShareClickListener(SongListAdapter adapter, Dialog dialog, SongModel song) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        AppUtils.shareSong(adapter.context, this.song.id);
    }
}
