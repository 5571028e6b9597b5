package app.listeners;

import android.content.ContentUris;
import android.provider.MediaStore;

import app.listeners.callbacks.DeleteHandler;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;

/**
 * Deletes one song: it builds its content URI on the "external_primary" volume and passes a
 * one-element list to SongSelector.
 */
public final class SongDeleteHandler implements DeleteHandler {
    public final SongSelector.SongLoadTask holder;

    @Override
    public final void requestDelete(Object obj, int n) {
        SongSelector.SongLoadTask songLoadTask = this.holder;
        songLoadTask.getClass();
        // obj must be a SongModel, otherwise this throws ClassCastException. The index n is not
        // used.
        SongModel songModel2 = (SongModel) obj;
        ArrayList arrayList = new ArrayList();
        arrayList.add(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external_primary"), songModel2.id));
        SongSelector songSelector = songLoadTask.songSelector;
        songSelector.requestDelete(arrayList);
    }

    public SongDeleteHandler(SongSelector.SongLoadTask songLoadTask) {
        this.holder = songLoadTask;
    }
}
