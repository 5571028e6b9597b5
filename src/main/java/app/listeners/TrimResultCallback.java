/*
 * Handles the end of an FFmpeg trim run for the trimmer screen. On success on Android 11 or later,
 * it builds a second command that fades the song at sourceUri in and out and tags it. It gets an
 * output path from AppUtils.exportToMediaStore and hands everything to PerformCommand as a
 * ProcessModel, then closes the trimmer. On older versions it scans the output path instead, and a
 * failed run closes the progress dialog and shows a warning whose dismissal goes to
 * TrimmerDismissListener.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.arthenica.ffmpegkit.AbstractSession;
import com.arthenica.ffmpegkit.ExecuteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Session;

import app.media.SongRepository;
import app.process.ProcessModel;
import app.storage.AppDirectories;
import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdParts;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class TrimResultCallback implements ExecuteCallback {
    /**
     * sourceUri locates the song used for the fade command; path is the file that is scanned on
     * older Android versions.
     */
    public final Uri sourceUri;
    public final Mp3Trimmer trimmerActivity;
    public final String outputName, title, path;

    @Override
    public final void apply(Session result) {
        AbstractSession session = (AbstractSession) result;
        ReturnCode returnCode = session.returnCode;
        boolean succeeded = ReturnCode.isSuccess(returnCode);
        if (succeeded) {
            // Build.VERSION_CODES.R is Android 11, and only from there on is the fade-and-tag step
            // run.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                trimmerActivity.progressDialog.dismiss();
                String artist = trimmerActivity.song.getArtist();
                String album = trimmerActivity.song.getAlbum();
                SongModel songByUri = SongRepository.getSongByUri(trimmerActivity, sourceUri);
                // The fade-out starts one second before the end: a duration of 185000 gives 185000
                // / 1000 - 1 = 184, so the one-second fade covers the last second. Integer
                // division drops the remainder, so 185900 also gives 184.
                int fadeOutStart = songByUri.duration / 1000 - 1;
                ProcessModel processModel = new ProcessModel();
                CmdModel.CommandBuilder builder = CmdParts.newCommand("-y");
                builder.addOptionWithValue("-i", songByUri.getPath());
                builder.addOptionWithValue("-af", "afade=t=in:ss=0:d=1,afade=t=out:st=" + fadeOutStart + ":d=1");
                // Adds metadata options for artist, title and album through the CmdParts helpers,
                // with the artist string as this option's value.
                builder.addOptionWithValue(CmdParts.appendTag("metadata_tag", CmdParts.addValueArg("album=", album, builder, CmdParts.appendTag("metadata_tag", CmdParts.addValueArg("title=", title, builder, CmdParts.appendTag("metadata_tag", new StringBuilder().append("-")), "-")), "-")), "artist=" + artist);
                String outputPath = AppUtils.exportToMediaStore(trimmerActivity, AppDirectories.cutDirectory, outputName, title, artist, album, songByUri.duration, processModel);
                // The output path goes last, after every option, because FFmpeg reads its output
                // file at the end of the command.
                builder.addArgument(outputPath);
                processModel.cmdModel = builder.build();
                processModel.songModel = songByUri;
                processModel.outputPath = outputPath;
                int saveAsType = trimmerActivity.outputType;
                // Save types 0 to 3 map straight across; any other value leaves
                // processModel.saveAsType at its default.
                if (saveAsType == 0) {
                    processModel.saveAsType = 0;
                } else if (saveAsType == 1) {
                    processModel.saveAsType = 1;
                } else if (saveAsType == 2) {
                    processModel.saveAsType = 2;
                } else if (saveAsType == 3) {
                    processModel.saveAsType = 3;
                }
                processModel.duration = songByUri.duration;
                // The whole job goes to PerformCommand as the process_model extra. The trimmer is
                // then finished, so going back does not return to it.
                trimmerActivity.startActivity(new Intent(trimmerActivity, PerformCommand.class).putExtra("process_model", processModel));
                trimmerActivity.finish();
                return;
            }
            // Below Android 11 no fade is applied; the media scan of path reports to
            // MediaScanListener along with the title and output name.
            AppUtils.scanMediaFile(trimmerActivity, path, new MediaScanListener(trimmerActivity, title, outputName));
            return;
        }
        // Return code 255 (cancelled) just closes the progress dialog with no message.
        if (returnCode != null && returnCode.value == 255) {
            trimmerActivity.progressDialog.dismiss();
            return;
        }
        trimmerActivity.progressDialog.dismiss();
        AppUtils.showWarningDialog(trimmerActivity, "" + trimmerActivity.getResources().getString(R.string.wrong_warning), new TrimmerDismissListener(trimmerActivity));
    }

    public TrimResultCallback(Mp3Trimmer mp3Trimmer, Uri uri, String outputName, String title, String path) {
        this.trimmerActivity = mp3Trimmer;
        this.sourceUri = uri;
        this.outputName = outputName;
        this.title = title;
        this.path = path;
    }
}
