/*
 * Shows the given message as an error on the trimmer held by a TrimThread, paired with a new
 * detail-less Exception, unless that trimmer is already finishing.
 */
package app.listeners;

public final class ErrorMessageRunnable implements Runnable {
    public final TrimThread holder;
    public final String message;

    @Override
    public final void run() {
        if (holder.trimmer.isFinishing()) {
            return;
        }
        holder.trimmer.showError(new Exception(), message);
    }

    public ErrorMessageRunnable(TrimThread holder, String message) {
        this.holder = holder;
        this.message = message;
    }
}
