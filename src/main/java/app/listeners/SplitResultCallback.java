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
 * Result callback of the split command; on success it reports the result or scans both output
 * files.
 */
public final class SplitResultCallback implements ExecuteCallback {

    public final AudioSplitActivity activity;
    /**
     * These are the paths of the two output files; they are used only for the media scan below API
     * 30.
     */
    public final String firstOutputPath;
    public final String secondOutputPath;

    public SplitResultCallback(AudioSplitActivity activity, String firstOutputPath, String secondOutputPath) {
        this.activity = activity;
        this.firstOutputPath = firstOutputPath;
        this.secondOutputPath = secondOutputPath;
    }

    @Override
    public final void apply(Session session) {
        // Any result other than success shows the warning dialog instead.
        if (ReturnCode.isSuccess(((AbstractSession) session).returnCode)) {
            // On API 30 and above no media scan is run here; success is reported straight away on
            // the UI thread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // SuccessMessageRunnable is posted rather than run inline, because this callback
                // arrives off the UI thread.
                activity.runOnUiThread(new SuccessMessageRunnable(activity));
            } else {
                // Below API 30 both files are scanned, each with its own scanner client.
                AppUtils.scanMediaFile(activity, firstOutputPath, activity.scannerClient);
                // The first path goes to scannerClient and the second to scanCompletedClient;
                // swapping them swaps which client gets which file.
                AppUtils.scanMediaFile(activity, secondOutputPath, activity.scanCompletedClient);
            }
        } else {
            // The callback comes on the ffmpeg worker thread; the dialog needs the UI thread.
            activity.runOnUiThread(() -> activity.showSuccessDialog(activity, "" + activity.getResources().getString(R.string.wrong_warning)));
        }
    }
}
