/*
 * Reports a read failure on the trimmer held by a TrimThread, passing the caught exception along
 * with the read_error string resource. Nothing happens once the trimmer activity is finishing, so
 * no error is shown on a closing screen.
 */
package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

public final class ReadErrorRunnable implements Runnable {
    public final TrimThread holder;
    public final Exception error;

    @Override
    public final void run() {
        if (holder.trimmer.isFinishing()) {
            return;
        }
        holder.trimmer.showError(error, holder.trimmer.getResources().getText(R.string.read_error));
    }

    public ReadErrorRunnable(TrimThread holder, Exception error) {
        this.holder = holder;
        this.error = error;
    }
}
