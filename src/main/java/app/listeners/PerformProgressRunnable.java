package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;

/**
 * Shows one progress step on the UI thread; -1 means the log line had no time and changes nothing.
 */
public final class PerformProgressRunnable implements Runnable {
    public final PerformCommand activity;
    public final int percent;
    public final String time;

    public PerformProgressRunnable(PerformCommand activity, int percent, String time) {
        this.activity = activity;
        this.percent = percent;
        this.time = time;
    }

    @Override
    public final void run() {
        // Any negative percent skips the update, not only -1, so both texts keep their previous
        // values.
        if (percent >= 0) {
            activity.percentageTextView.setText(percent + "%");
            activity.progressTextView.setText(time);
        }
    }
}
