package app.listeners;

import app.callbacks.RequestErrorListener;

public final class DefaultCallback implements RequestErrorListener {
    /**
     * Holds no state, so one shared instance serves every request.
     */
    public static final DefaultCallback instance = new DefaultCallback();

    /** A failed startup request is ignored: the splash goes on without it. */
    @Override
    public final void onErrorResponse(Exception error) {
    }
}
