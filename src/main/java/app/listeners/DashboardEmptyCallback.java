/*
 * A shared confirm callback whose onConfirm does nothing, usable wherever a ConfirmCallback is
 * required but no action is wanted.
 */
package app.listeners;

import app.callbacks.ConfirmCallback;

public final class DashboardEmptyCallback implements ConfirmCallback {
    public static final DashboardEmptyCallback instance = new DashboardEmptyCallback();

    @Override
    public final void onConfirm() {
    }
}
