package app.listeners;

import android.os.Build;

import com.arthenica.ffmpegkit.AbstractSession;
import com.arthenica.ffmpegkit.ExecuteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Session;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

/**
 * Permission callback for splitting; on success it reports the result or scans both output files.
 */
public final class StoragePermissionListener implements ExecuteCallback {

    public final AudioSplitActivity activity;
    public final String sourcePath;
    public final String targetPath;

    public StoragePermissionListener(AudioSplitActivity activity, String sourcePath, String targetPath) {
        this.activity = activity;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }

    @Override
    public final void apply(Session session) {
        AudioSplitActivity activity = this.activity;
        String sourcePath = this.sourcePath;
        String targetPath = this.targetPath;
        activity.getClass();
        // Any result other than a grant shows the warning dialog instead.
        if (ReturnCode.isSuccess(((AbstractSession) session).returnCode)) {
            // On API 30 and above no media scan is run here; success is reported straight away on
            // the UI thread.
            if (Build.VERSION.SDK_INT >= 30) {
                activity.runOnUiThread(new SuccessMessageRunnable(activity));
            } else {
                // Below API 30 both files are scanned, each with its own scanner client.
                AppUtils.scanMediaFile(activity, sourcePath, activity.scannerClient);
                AppUtils.scanMediaFile(activity, targetPath, activity.scanCompletedClient);
            }
        } else {
            // The callback comes on the ffmpeg worker thread; the dialog needs the UI thread.
            activity.runOnUiThread(() -> activity.showSuccessDialog(activity, "" + activity.getResources().getString(R.string.wrong_warning)));
        }
    }
}
