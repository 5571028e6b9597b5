package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;

import app.callbacks.CancelCallback;

/**
 * Starts the queued commands once the previous process reports completion.
 */
public final class ProcessCompleteListener implements CancelCallback {
    public final PerformCommand activity;

    @Override
    public final void onConfirm() {
        PerformCommand activity = this.activity;
        activity.runCommands();
    }

    public ProcessCompleteListener(PerformCommand activity) {
        this.activity = activity;
    }
}
