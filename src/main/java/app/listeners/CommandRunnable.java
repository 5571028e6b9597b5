/*
 * Runs an FFmpeg command built from a CmdModel without waiting for it to finish. The result goes
 * to TrimResultCallback, together with the target URI and the title, artist and album values. Log
 * output goes to IgnoreLogCallback. If starting the command throws, the trimmer's progress dialog
 * is closed and a warning is shown; dismissing the warning sends the trimmer back.
 */
package app.listeners;

import android.net.Uri;

import com.arthenica.ffmpegkit.FFmpegKit;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;

import java.util.ArrayList;

import app.storage.AppUtils;

public final class CommandRunnable implements Runnable {
    public final Mp3Trimmer trimmer;
    public final CmdModel cmdModel;
    public final Uri uri;
    public final String title;
    public final String artist;
    public final String album;

    public CommandRunnable(Mp3Trimmer mp3Trimmer, CmdModel cmdModel, Uri uri, String title, String artist, String album) {
        this.trimmer = mp3Trimmer;
        this.cmdModel = cmdModel;
        this.uri = uri;
        this.title = title;
        this.artist = artist;
        this.album = album;
    }

    @Override
    public final void run() {
        try {
            ArrayList<String> list = cmdModel.getLines();
            // executeWithArgumentsAsync returns at once and the session result arrives later in
            // TrimResultCallback. The trailing null means no statistics callback is registered.
            FFmpegKit.executeWithArgumentsAsync(list.toArray(new String[list.size()]),
                    new TrimResultCallback(trimmer, uri, title, artist, album), IgnoreLogCallback.instance, null);
        } catch (Exception e) {
            // This catch only sees exceptions thrown while building the argument array or
            // launching the session. Because the call is asynchronous, errors that happen while
            // FFmpeg runs never reach it.
            e.printStackTrace();
            trimmer.progressDialog.dismiss();
            // The dismiss listener is TrimmerDismissListener, which calls onBackPressed on the
            // trimmer once the warning closes.
            AppUtils.showWarningDialog(trimmer, "" + trimmer.getResources().getString(R.string.wrong_warning),
                    new TrimmerDismissListener(trimmer));
        }
    }
}
