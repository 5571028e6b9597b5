/*
 * Receives the media scanner's completion and posts a CallbackRunner for the adapter onto the UI
 * thread; the adapter's context must be an AppCompatActivity for that cast.
 */
package app.ui.library;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String s, Uri uri) {
        Context context = adapter.context;
        ((androidx.appcompat.app.AppCompatActivity) context).runOnUiThread(new CallbackRunner(adapter));
    }
    public final SongListAdapter adapter;

    public ScanCompletedListener(SongListAdapter adapter) {
        this.adapter = adapter;
    }
}
