/*
 * Handles the end of an FFmpegKit run started by the command screen. On success it deletes the
 * source song recorded in the process model, if there is one. It then opens the song preview on
 * the UI thread on Android 11 and up, or on older versions starts a media scan of the output path
 * with the activity's scanner client. A failure shows a warning on the UI thread unless the return
 * code is 255.
 */
package app.listeners;

import android.os.Build;

import com.arthenica.ffmpegkit.AbstractSession;
import com.arthenica.ffmpegkit.ExecuteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Session;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class PerformCommandCallback implements ExecuteCallback {
    public final PerformCommand activity;

    public PerformCommandCallback(PerformCommand activity) {
        this.activity = activity;
    }

    @Override
    public final void apply(Session session) {
        // The return code is read straight from the session and may be null, which isSuccess
        // treats as a failure.
        ReturnCode returnCode = ((AbstractSession) session).returnCode;
        if (ReturnCode.isSuccess(returnCode)) {
            SongModel songModel = activity.processModel.songModel;
            if (songModel != null) {
                try {
                    // A failed delete is only logged and does not stop the preview or the scan
                    // that follows.
                    AppUtils.deleteSong(activity, songModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.runOnUiThread(new SongPreviewLauncher(activity));
            } else {
                AppUtils.scanMediaFile(activity, activity.processModel.outputPath, activity.scannerClient);
            }
        } else if (!(returnCode != null && returnCode.value == 255))
            activity.runOnUiThread(new WrongWarningRunnable(activity));
    }
}
