/*
 * Media scanner client that waits for a scan to finish, then passes the scanned path, the stored
 * path and the MIME type to TrimCommandRunnable on the trimmer's UI thread.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

public class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
    public final Mp3Trimmer trimmer;
    public final String path;
    public final String mimeType;

    public MediaScanListener(final Mp3Trimmer trimmer, final String path, final String mimeType) {
        this.trimmer = trimmer;
        this.path = path;
        this.mimeType = mimeType;
    }

    /**
     * No work is done on connect, so this client requests no scan itself.
     */
    @Override
    public void onMediaScannerConnected() {

    }

    @Override
    public void onScanCompleted(final String filePath, final Uri uri) {
        // runOnUiThread moves the follow-up onto the main thread, whichever thread delivers the
        // scan result.
        trimmer.runOnUiThread(new TrimCommandRunnable(this, filePath, path, mimeType));
    }

}
