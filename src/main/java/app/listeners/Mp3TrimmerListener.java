package app.listeners;

/**
 * Shared event listener that ignores every event.
 */
public final class Mp3TrimmerListener implements d.c.a.i {
    public static final Mp3TrimmerListener instance = new Mp3TrimmerListener();

    @Override
    public final void a(d.c.a.h_2 event) {
    }
}
