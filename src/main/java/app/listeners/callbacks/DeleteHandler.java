package app.listeners.callbacks;

/**
 * Asked by a list adapter to delete one of its items (a song or a video) from API 30 on, where the
 * screen has to ask the system first.
 */
public interface DeleteHandler {
    /**
     * position is the item's place in the adapter; the video handler ignores it.
     */
    void requestDelete(Object item, int position);
}
