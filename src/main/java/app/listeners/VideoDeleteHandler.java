/*
 * Turns a delete request for a video in ChooseVideoActivity's list into a MediaStore content URI
 * and passes it to the activity's requestDelete as a one-element list.
 */
package app.listeners;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import app.listeners.callbacks.DeleteHandler;
import app.model.VideoFile;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;

import java.util.ArrayList;

public final class VideoDeleteHandler implements DeleteHandler {
    public final ChooseVideoActivity.VideoLoadTask task;

    public VideoDeleteHandler(ChooseVideoActivity.VideoLoadTask task) {
        this.task = task;
    }

    @Override
    public final void requestDelete(Object item, int position) {
        // The item must be a VideoFile, otherwise the cast throws; the int argument is ignored.
        VideoFile file = (VideoFile) item;
        ArrayList<Uri> uris = new ArrayList<>();
        // The URI is the video collection on the "external_primary" volume with the file's id
        // appended, so a VideoFile with id 42 yields that collection's URI ending in /42.
        uris.add(ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external_primary"), file.id));
        task.activity.requestDelete(uris);
    }
}
