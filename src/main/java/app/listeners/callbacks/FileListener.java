package app.listeners.callbacks;

/**
 * Marks the screen that hosts a video list; its adapter's listeners cast it back to that screen.
 */
public interface FileListener {
}
