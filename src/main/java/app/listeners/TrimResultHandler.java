/*
 * Turns a trim request message into a saved audio segment. The message carries the title in obj
 * and the output type in arg1. The start and end markers are converted from waveform pixels to
 * milliseconds and become the ffmpeg -ss and -to values. With the fade box checked,
 * CommandRunnable writes a temporary timestamped file on a new thread while a busy dialog shows.
 * Otherwise a command with title, album and artist tags goes to PerformCommand and the trimmer
 * finishes.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import app.dialogs.BusyDialog;
import app.process.ProcessModel;
import app.storage.AppDirectories;
import app.storage.AppUtils;
import app.text.FileNames;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3EditorApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;

import java.util.Calendar;

/** Handler that saves the trimmed audio segment, either on a background thread
 * or by handing the command to PerformCommand. */
public class TrimResultHandler extends Handler {
    /**
     * The trimmer activity supplies the song, the markers and the options, and it receives
     * outputType and progressDialog.
     */
    public final Mp3Trimmer trimmer;

    public TrimResultHandler(Mp3Trimmer trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void handleMessage(Message msg) {
        String title = ((CharSequence) msg.obj).toString();
        // outputType is stored on the trimmer before either branch runs, so later code can read
        // it.
        trimmer.outputType = msg.arg1;
        String sourceExt;
        CmdModel cmd;
        if (trimmer.fadeCheckBox.isChecked()) {
            final BusyDialog dialogBox = new BusyDialog(trimmer);
            dialogBox.setTitle("");
            dialogBox.setCancelable(false);
            dialogBox.setOnCancelListener(null);
            dialogBox.setContentView(R.layout.progress_dialog);
            dialogBox.show();
            // The dialog is kept on the trimmer so that code outside this handler can reach it.
            trimmer.progressDialog = dialogBox;
            try {
                // A path with no dot makes substring(-1) throw, so .mp3 is used instead.
                sourceExt = trimmer.song.getPath().substring(trimmer.song.getPath().lastIndexOf("."));
            } catch (IndexOutOfBoundsException e) {
                sourceExt = ".mp3";
                e.printStackTrace();
            }
            // The millisecond timestamp keeps temporary names from clashing across runs that use
            // the same title.
            String strTempTitle = title + "_" + Calendar.getInstance().getTimeInMillis();
            String strTempfullSongPath = AppDirectories.cutDirectory;
            // The final path uses the bare title; it is passed to CommandRunnable together with
            // the temporary path.
            String strFinalOutputPath = FileNames.compose(strTempfullSongPath, title, sourceExt);
            String nameWithoutExt = AppUtils.buildOutputName(strTempTitle, " Temp ");
            String strTempOutputPath = FileNames.compose(strTempfullSongPath, nameWithoutExt, sourceExt);
            // pixelsToMillis returns milliseconds despite the Sec names. For example, a start of
            // 1500 and an end of 4000 give durationMs 2500, and both values are formatted as
            // precise durations.
            double startSec = trimmer.waveformView.pixelsToMillis(trimmer.startPos);
            double endSec = trimmer.waveformView.pixelsToMillis(trimmer.endPos);

            int durationMs = (int) (endSec - startSec);
            String strStart = AppUtils.formatDurationPrecise((long) startSec);
            String strEnd = AppUtils.formatDurationPrecise((long) endSec);

            String strOutputPathFinal;

            Uri outUriFinal = null;

            CmdModel.CommandBuilder builder = new CmdModel.CommandBuilder();
            builder.addArgument("-y");
            builder.addOptionWithValue("-i", trimmer.song.getPath());
            builder.addOptionWithValue("-ss", strStart + "");
            builder.addOptionWithValue("-to", strEnd + "");
            // -c:v copy affects only video streams, such as cover art, so audio is encoded anew;
            // this branch adds no metadata tags.
            builder.addOptionWithValue("-c:v", "copy");

            String strOutputTempType = AppUtils.getMimeType(strTempOutputPath);

            // From Android 11 the temporary file is a MediaStore row written through a SAF
            // parameter, and its URI is passed on. Earlier versions write the plain path, and
            // outUriFinal stays null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, nameWithoutExt);
                values.put(MediaStore.MediaColumns.MIME_TYPE, strOutputTempType);
                values.put(MediaStore.Audio.Media.RELATIVE_PATH, strTempfullSongPath);
                values.put(MediaStore.Audio.Media.TITLE, title);
                values.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis());
                values.put(MediaStore.Audio.Media.DURATION, durationMs);

                outUriFinal = trimmer.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                strOutputPathFinal = FFmpegKitConfig.getSafParameterForWrite(trimmer, outUriFinal);
            } else {
                strOutputPathFinal = strTempOutputPath;
            }

            builder.addArgument(strOutputPathFinal);
            cmd = builder.build();

            // The command runs off the handler's thread, and the busy dialog stays open while it
            // runs.
            new Thread(new CommandRunnable(trimmer, cmd, outUriFinal, strFinalOutputPath, title, strTempOutputPath)).start();
        } else {
            try {
                sourceExt = trimmer.song.getPath().substring(trimmer.song.getPath().lastIndexOf("."));
            } catch (IndexOutOfBoundsException e) {
                sourceExt = ".mp3";
                e.printStackTrace();
            }
            String fullSongPathFinal = AppDirectories.cutDirectory;
            // Unlike the fade branch, output goes straight to the final name, with no temporary
            // file.
            String outputPathFinal = FileNames.compose(fullSongPathFinal, title, sourceExt);
            double startSec = trimmer.waveformView.pixelsToMillis(trimmer.startPos);
            double endSec = trimmer.waveformView.pixelsToMillis(trimmer.endPos);

            int durationMsFinal = (int) (endSec - startSec);
            String startStr = AppUtils.formatDurationPrecise((long) startSec);
            String endStr = AppUtils.formatDurationPrecise((long) endSec);
            ProcessModel processModelFinal = new ProcessModel();
            CmdModel.CommandBuilder finalBuilder = new CmdModel.CommandBuilder();
            finalBuilder.addArgument("-y");
            finalBuilder.addOptionWithValue("-i", trimmer.song.getPath());
            finalBuilder.addOptionWithValue("-ss", startStr + "");
            finalBuilder.addOptionWithValue("-to", endStr + "");
            finalBuilder.addOptionWithValue("-c:v", "copy");
            String metaTag = "metadata_tag";
            finalBuilder.addOptionWithValue("-" + Mp3EditorApplication.getFfmpegToken(metaTag), "title=" + title);
            finalBuilder.addOptionWithValue("-" + Mp3EditorApplication.getFfmpegToken(metaTag), "album=" + trimmer.song.getAlbum());
            finalBuilder.addOptionWithValue("-" + Mp3EditorApplication.getFfmpegToken(metaTag), "artist=" + trimmer.song.getArtist());
            // exportToMediaStore returns the target that ffmpeg writes to, and that target is also
            // recorded as the process model's output path.
            String outPathFinal = AppUtils.exportToMediaStore(trimmer, fullSongPathFinal, outputPathFinal, title, trimmer.song.getArtist(), trimmer.song.getAlbum(), durationMsFinal, processModelFinal);
            finalBuilder.addArgument(outPathFinal);
            processModelFinal.cmdModel = finalBuilder.build();
            processModelFinal.outputPath = outPathFinal;
            // Types 0 to 3 are copied to saveAsType; any other value leaves it as ProcessModel
            // starts it.
            if (trimmer.outputType == 0) {
                processModelFinal.saveAsType = 0;
            } else if (trimmer.outputType == 1) {
                processModelFinal.saveAsType = 1;
            } else if (trimmer.outputType == 2) {
                processModelFinal.saveAsType = 2;
            } else if (trimmer.outputType == 3) {
                processModelFinal.saveAsType = 3;
            }
            processModelFinal.duration = durationMsFinal;
            trimmer.startActivity(new Intent(trimmer, PerformCommand.class).putExtra("process_model", processModelFinal));
            // The trimmer closes once PerformCommand has started, so the job goes on in the new
            // activity.
            trimmer.finish();
        }
    }
}
