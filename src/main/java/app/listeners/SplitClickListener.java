/*
 * Splits the current song into two files at the range bar's right value, using one ffmpeg run. A
 * click shows a busy dialog that cannot be cancelled and stops playback. It then builds two output
 * targets: MediaStore entries on Android 11 and later, plain paths before that. Last, it starts
 * FFmpegKit asynchronously, and SplitResultCallback receives both composed file paths. The
 * activity's hasStarted flag decides whether streams are copied or re-encoded.
 */
package app.listeners;

import android.content.ContentValues;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;

import app.dialogs.BusyDialog;
import app.storage.AppDirectories;
import app.storage.AppUtils;
import app.text.FileNames;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3EditorApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;

import java.util.ArrayList;

public final class SplitClickListener implements View.OnClickListener {
    public final AudioSplitActivity activity;

    public SplitClickListener(AudioSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final BusyDialog dialog = new BusyDialog(activity);
        dialog.setTitle("");
        dialog.setCancelable(false);
        dialog.setOnCancelListener(null);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.show();
        // The dialog is stored on the activity so that code outside this method can reach it and
        // close it.
        activity.dialogHolder = dialog;

        // Pending progress updates are cancelled before the player is released, so the updater
        // never touches a released player.
        activity.progressSeekBar.removeCallbacks(activity.progressUpdater);
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.reset();
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
            activity.isPaused = false;
        }

        String extension = ".mp3";
        try {
            // With no dot, lastIndexOf gives -1, substring throws and extension stays .mp3. A name
            // like song.m4a gives .m4a, which both parts use.
            extension = activity.song.getPath().substring(activity.song.getPath().lastIndexOf("."));
        } catch (IndexOutOfBoundsException e) {
            // No extension: re-encode instead of stream copy
            activity.hasStarted = true;
            e.printStackTrace();
        }
        String firstTitle = activity.song.getTitle() + " BESplit_1";
        String secondTitle = activity.song.getTitle() + " BESplit_2";
        String directoryPath = AppDirectories.splitDirectory;
        String outputPath = FileNames.compose(directoryPath, firstTitle, extension);
        String secondOutputPath = FileNames.compose(directoryPath, secondTitle, extension);
        // Both parts share one extension, so one MIME type serves both entries.
        String type = AppUtils.getMimeType(outputPath);

        // The selected value is turned into text and parsed as a long, so it must print as a whole
        // number. formatSeconds then formats it as the split point.
        String rightCutTime = AppUtils.formatSeconds(Long.valueOf(String.valueOf(activity.rangeBar.getSelectedRightValue())));

        CmdModel.CommandBuilder builder = new CmdModel.CommandBuilder();
        builder.addArgument("-y");
        String output;
        // From Android 11 a MediaStore row is inserted and FFmpegKit gets a SAF write parameter
        // for its URI. Older versions write straight to the composed path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, firstTitle);
            values.put(MediaStore.MediaColumns.MIME_TYPE, type);
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, directoryPath);
            values.put(MediaStore.Audio.Media.TITLE, firstTitle);
            values.put(MediaStore.Audio.Media.ARTIST, activity.song.getArtist());
            values.put(MediaStore.Audio.Media.ALBUM, activity.song.getAlbum());
            values.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis());
            output = FFmpegKitConfig.getSafParameterForWrite(activity, activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values));
        } else {
            output = outputPath;
        }

        String secondOutput;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, secondTitle);
            values.put(MediaStore.MediaColumns.MIME_TYPE, type);
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, directoryPath);
            values.put(MediaStore.Audio.Media.TITLE, secondTitle);
            values.put(MediaStore.Audio.Media.ARTIST, activity.song.getArtist());
            values.put(MediaStore.Audio.Media.ALBUM, activity.song.getAlbum());
            values.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis());
            secondOutput = FFmpegKitConfig.getSafParameterForWrite(activity, activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values));
        } else {
            secondOutput = secondOutputPath;
        }
        builder.addOptionWithValue("-i", activity.song.getPath());
        // -t before the first output limits that file to the span from the start to the cut; a cut
        // value of 90 keeps 0 to 90.
        builder.addOptionWithValue("-t", rightCutTime + "");
        // When hasStarted is true, whether it was set above or earlier, no copy codec is given and
        // ffmpeg re-encodes.
        if (!activity.hasStarted)
            builder.addOptionWithValue("-c", "copy");

        String metaTag = "metadata_tag";
        builder.addOptionWithValue("-map_metadata", "0");
        builder.addOptionWithValue("-" + Mp3EditorApplication.getFfmpegToken(metaTag), "title=" + firstTitle);
        // The options before this first output apply to it; everything after it belongs to the
        // second output.
        builder.addArgument(output);
        // -ss here starts the second part at the cut, so the two files meet at the same point.
        builder.addOptionWithValue("-ss", rightCutTime + "");
        if (!activity.hasStarted)
            builder.addOptionWithValue("-codec", "copy");
        builder.addOptionWithValue("-map_metadata", "0");
        builder.addOptionWithValue("-" + Mp3EditorApplication.getFfmpegToken(metaTag), "title=" + secondTitle);
        builder.addArgument(secondOutput);
        ArrayList<String> list = builder.build().getLines();
        // The call returns at once. Logs go to IgnoreLogCallback, no statistics callback is set,
        // and the result callback gets the composed paths rather than the SAF parameters.
        FFmpegKit.executeWithArgumentsAsync(list.toArray(new String[list.size()]), new SplitResultCallback(activity, outputPath, secondOutputPath), IgnoreLogCallback.instance, null);
    }


}
