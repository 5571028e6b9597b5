package app.ui.library;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Runs actions on a completed scan: notifies the adapter's scan listener on the UI thread.
 */
public class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Holds the adapter whose scanListener is notified.
     */
    public final SongAdapter adapter;


    public MediaScanCallback(SongAdapter songAdapter) {
        adapter = songAdapter;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        ((androidx.appcompat.app.AppCompatActivity) adapter.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No listener set means the scan result is ignored.
                if (adapter.scanListener != null) {
                    adapter.scanListener.onComplete();
                }
            }
        });
    }
}
