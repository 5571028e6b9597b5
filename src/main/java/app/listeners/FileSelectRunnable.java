/*
 * Handles a tap on one entry in SoundPickerActivity's file list. A directory becomes the new
 * current path and the list reloads; a file ends the picker with RESULT_OK and its path.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

import java.io.File;

public final class FileSelectRunnable implements Runnable {
    public final SoundPickerActivity activity;
    public final File file;

    public FileSelectRunnable(SoundPickerActivity soundPickerActivity, File file) {
        this.activity = soundPickerActivity;
        this.file = file;
    }

    public final void run() {
        if (file.isDirectory()) {
            activity.currentPath = file.getPath();
            // The bare /storage/emulated level is replaced by the external storage directory, so
            // browsing up to it lands there instead.
            if (activity.currentPath.equals("/storage/emulated")) {
                activity.currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
            // loadFiles runs before updateViews so the refreshed views show the new folder's
            // entries.
            activity.loadFiles(activity.currentPath);
            activity.updateViews();
            return;
        }
        String path = file.getPath();
        Intent intent = new Intent();
        intent.putExtra("result_file_path", path);
        // The caller reads the path from "result_file_path".
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
