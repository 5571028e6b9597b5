package app.listeners;

import app.callbacks.CancelCallback;

/**
 * Cancel callback that ignores the cancel.
 */
public final class DashboardEmptyCallback implements CancelCallback {
    public static final DashboardEmptyCallback instance = new DashboardEmptyCallback();

    @Override
    public final void onConfirm() {
    }
}
