package app.listeners;

import app.callbacks.ResultCallback;

public final class DefaultCallback implements ResultCallback {
    public static final DefaultCallback instance = new DefaultCallback();
}
