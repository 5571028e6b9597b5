/*
 * Copies the trimmer's errorInfo text into its infoView, using whatever value errorInfo holds when
 * run executes.
 */
package app.listeners;

public final class TrimmerTextUpdater implements Runnable {
    public final TrimThread holder;

    @Override
    public final void run() {
        this.holder.trimmer.infoView.setText(this.holder.trimmer.errorInfo);
    }

    public TrimmerTextUpdater(TrimThread holder) {
        this.holder = holder;
    }
}
