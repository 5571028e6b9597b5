/*
 * Deletes a video after the user confirms. From Android 11 the adapter's delete handler gets the
 * video and position. On earlier versions the file is deleted directly, the matching MediaStore
 * row is looked up by its path and deleted by id, and a media scan of that path follows. Either a
 * removed file or one removed row counts as success and updates the list; otherwise a warning
 * shows.
 */
package app.ui.library;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import app.model.VideoFile;
import app.storage.AppUtils;
import app.callbacks.ConfirmCallback;
import app.ui.dialogs.ConfirmDialog;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import java.io.File;

public final class DeleteVideoCallback implements ConfirmCallback {
    public final VideoFile video;
    public final int position;
    public final ConfirmDialog dialog;
    public final VideoAdapter adapter;

    public DeleteVideoCallback(VideoAdapter adapter, VideoFile video,
                               int position, ConfirmDialog dialog){
        this.adapter = adapter;
        this.video = video;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            adapter.deleteHandler.requestDelete(video, position);
        } else {
            Context context = adapter.context;
            // video.path is a file system path; its absolute form is the key for the MediaStore
            // lookup below.
            File file = new File(video.path);
            // Whether the file went is kept for the success check below.
            boolean fileDeleted = file.delete();
            // Computed after the delete; getAbsolutePath only builds a string and does not need
            // the file to still exist.
            String absolutePath = file.getAbsolutePath();
            String[] projection = {"_id"};
            String[] selectionArgs = {absolutePath};
            int deleted = 0;
            ContentResolver resolver = context.getContentResolver();
            // Matches rows whose _data column equals the absolute path, fetching only the _id
            // column.
            Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                    "_data = ?", selectionArgs, null);
            if (cursor != null) {
                // Only the first matching row is deleted, so deleted is at most the count from
                // that single delete call.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    deleted = resolver.delete(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id),
                            null, null);
                    // Requests a media scan of the path so the media store reflects the removal.
                    AppUtils.scanMediaFile(context, absolutePath, null);
                    cursor.close();
                } else {
                    cursor.close();
                }
            }
            // A deleted file or exactly one deleted row counts as success; otherwise the list is
            // left unchanged and a warning shows.
            if(fileDeleted || deleted == 1) {
                adapter.files.remove(position);
                // notify the adapter's observers that the data changed
                adapter.mObservable.notifyChanged();
                // The confirmation dialog is dismissed on both outcomes here; on the Android 11
                // branch this method does not dismiss it.
                dialog.dismiss();
            } else {
                dialog.dismiss();
                AppUtils.showWarningDialog(adapter.context, "" + adapter.context.getResources().getString(R.string.wrong_warning), null);
            }
        }
    }
}
