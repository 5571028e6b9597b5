/*
 * Runs after the user confirms a delete. On API 30 and up the adapter's deleteListener is asked to
 * delete the song at the stored position. Below that, the file is deleted here through AppUtils
 * and the entry at that index is removed from the adapter's list.
 */
package app.ui.library;

import android.content.Context;
import android.os.Build;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import app.callbacks.ConfirmCallback;
import app.storage.AppUtils;

public final class SongListDeleteSongCallback implements ConfirmCallback {
    @Override
    public final void onConfirm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            adapter.deleteListener.requestDelete(song, position);
        } else {
            AppUtils.deleteSong(this.context, song);
            adapter.songs.remove(position);
            // A full refresh rebinds every row, so the positions captured by the other rows'
            // listeners match the shortened list.
            adapter.notifyDataSetChanged();
        }
    }

    public final SongListAdapter adapter;
    public final SongModel song;
    public final int position;
    public final Context context;

    public SongListDeleteSongCallback(SongListAdapter adapter, SongModel song, int position, Context context) {
        this.adapter = adapter;
        this.song = song;
        this.position = position;
        this.context = context;
    }
}
