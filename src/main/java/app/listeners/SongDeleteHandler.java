/*
 * Delete callback for the song list. It turns the clicked song into a MediaStore content URI and
 * passes a one-element list to the owning SongSelector's requestDelete.
 */
package app.listeners;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import app.listeners.callbacks.DeleteHandler;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;

public final class SongDeleteHandler implements DeleteHandler {
    public final SongSelector.SongLoadTask holder;

    @Override
    public final void requestDelete(Object item, int position) {
        // The item must be a SongModel, otherwise this throws ClassCastException. The position is
        // not used.
        SongModel song = (SongModel) item;
        ArrayList<Uri> uris = new ArrayList<>();
        // The URI uses the external_primary audio collection with the song id appended. For
        // example, id 42 ends in "/42".
        uris.add(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external_primary"), song.id));
        holder.songSelector.requestDelete(uris);
    }

    public SongDeleteHandler(SongSelector.SongLoadTask holder) {
        this.holder = holder;
    }
}
