package app.callbacks;

/**
 * Told when a song change (rename, rescan) has finished or has failed.
 */
public interface SongChangeCallback {
    /**
     * Only one of onComplete and onError is meant for a given change.
     */
    void onComplete();

    void onError();
}
