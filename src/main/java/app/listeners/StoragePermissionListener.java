package app.listeners;

import android.os.Build;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

/**
 * Permission callback for splitting; on success it reports the result or scans both output files.
 */
public final class StoragePermissionListener implements d.c.a.c_2 {

    public final AudioSplitActivity activity;
    public final String sourcePath;
    public final String targetPath;

    public StoragePermissionListener(AudioSplitActivity activity, String sourcePath, String targetPath) {
        this.activity = activity;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }

    @Override
    public final void a(d.c.a.p permissionResult) {
        AudioSplitActivity activity = this.activity;
        String sourcePath = this.sourcePath;
        String targetPath = this.targetPath;
        activity.getClass();
        d.c.a.q result = ((d.c.a.a) permissionResult).k;
        // Any result other than a grant shows the warning dialog instead.
        if (d.c.a.o.a(((d.c.a.a) permissionResult).l)) {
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
