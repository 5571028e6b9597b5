package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;

import app.callbacks.ConfirmCallback;

/**
 * Starts the queued commands once the interstitial ad before them is closed or fails to show.
 */
public final class RunCommandsCallback implements ConfirmCallback {
    public final PerformCommand activity;

    @Override
    public final void onConfirm() {
        // Each onConfirm call starts the commands; this class holds no state beyond the screen.
        activity.runCommands();
    }

    public RunCommandsCallback(PerformCommand activity) {
        this.activity = activity;
    }
}
