/*
 * Shows the wrong_warning resource text through PerformCommand's static warning dialog, using the
 * activity captured at construction.
 */
package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

public final class WrongWarningRunnable implements Runnable {
    public final PerformCommand activity;

    @Override
    public final void run() {
        PerformCommand.showWarningDialog(activity, "" + activity.getResources().getString(R.string.wrong_warning));
    }

    public WrongWarningRunnable(PerformCommand activity) {
        this.activity = activity;
    }
}
