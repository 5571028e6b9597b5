package app.ui.library;

import app.callbacks.SongChangeCallback;

/**
 * Notifies the owning adapter's error listener, if one is set.
 */
public class CallbackRunner implements Runnable {
    /**
     * The adapter whose errorListener is read at run time, not at construction.
     */
    public final SongListAdapter owner;

    public CallbackRunner(SongListAdapter songListAdapter) {
        this.owner = songListAdapter;
    }

    @Override
    public void run() {
        SongChangeCallback errorCallback = this.owner.errorListener;
        // A null listener means nothing is notified.
        if (errorCallback != null) {
            errorCallback.onComplete();
        }
    }
}
