package app.listeners;

import android.content.Intent;
import android.os.Environment;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

import java.io.File;

/**
 * Handles a tapped entry in the sound picker: a folder opens in place, a file ends the picker.
 */
public final class FileSelectRunnable implements Runnable {
    public final SoundPickerActivity activity;
    public final File file;

    public FileSelectRunnable(SoundPickerActivity soundPickerActivity, File file) {
        this.activity = soundPickerActivity;
        this.file = file;
    }

    public final void run() {
        SoundPickerActivity soundPickerActivity = this.activity;
        File file = this.file;
        if (file.isDirectory()) {
            soundPickerActivity.currentPath = file.getPath();
            // "/storage/emulated" is swapped for the external storage root and is not listed
            // itself.
            if (soundPickerActivity.currentPath.equals("/storage/emulated")) {
                soundPickerActivity.currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
            // Files load before the views refresh so the views show the new folder.
            soundPickerActivity.loadFiles(soundPickerActivity.currentPath);
            soundPickerActivity.updateViews();
            return;
        }
        String path = file.getPath();
        Intent intent = new Intent();
        intent.putExtra("result_file_path", path);
        // -1 is Activity.RESULT_OK; the caller reads the path from "result_file_path".
        soundPickerActivity.setResult(-1, intent);
        soundPickerActivity.finish();
        return;
    }
}
