package app.callbacks;

/**
 * Action of a ConfirmDialog's positive button, and the go-on call after an ad.
 */
public interface ConfirmCallback {
    /**
     * Takes no arguments and returns nothing; the caller simply carries on.
     */
    void onConfirm();
}
