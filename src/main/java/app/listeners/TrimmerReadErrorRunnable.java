package app.listeners;

import java.io.IOException;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

/**
 * Reports on the UI thread that the player could not open the trimmer's file.
 */
public final class TrimmerReadErrorRunnable implements Runnable {
    public final TrimmerPlayerThread holder;
    public final IOException error;

    public TrimmerReadErrorRunnable(TrimmerPlayerThread holder, IOException error) {
        this.holder = holder;
        this.error = error;
    }

    @Override
    public final void run() {
        // This runs later on the UI thread, so the trimmer may be closing by then; in that case no
        // error is shown.
        if (holder.trimmer.isFinishing()) {
            return;
        }
        holder.trimmer.showError(error, holder.trimmer.getResources().getText(R.string.read_error));
    }
}
