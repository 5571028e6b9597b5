/*
 * Runs after the user confirms deleting a song. On Android 11 and later it hands the song and row
 * index to the adapter's delete handler. On earlier versions it deletes through AppUtils, drops
 * the row from the adapter's list and refreshes observers.
 */
package app.ui.library;

import android.content.Context;
import android.os.Build;

import app.storage.AppUtils;
import app.callbacks.ConfirmCallback;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class DeleteSongCallback implements ConfirmCallback {
    public final SongModel song;
    public final int position;
    public final Context context;
    public final SongAdapter adapter;

    public DeleteSongCallback(SongAdapter adapter, SongModel song, int position, Context context){
        this.adapter = adapter;
        this.song = song;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onConfirm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On this path the handler does the deletion and the list update.
            adapter.deleteHandler.requestDelete(song, position);
        } else {
            AppUtils.deleteSong(context, song);
            // The stored position must still point at this song in adapter.songs when the
            // confirmation arrives.
            adapter.songs.remove(position);
            // notify the adapter's observers that the data changed
            adapter.mObservable.notifyChanged();
        }
    }
}
