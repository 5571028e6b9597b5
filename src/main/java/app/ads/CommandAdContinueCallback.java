package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.callbacks.ConfirmCallback;

/**
 * Clears Ads.commandAd on each outcome; the first two outcomes also let the caller continue.
 */
public class CommandAdContinueCallback extends FullScreenContentCallback {

    /**
     * Run after dismissal or a failed show. It is not run on show, so the caller resumes only once
     * the ad is gone.
     */
    public final ConfirmCallback callback;

    public CommandAdContinueCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Ads.commandAd = null;
        // Resumes the caller's flow once Ads.commandAd is released.
        callback.onConfirm();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Ads.commandAd = null;
        callback.onConfirm();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // No onConfirm here; the caller waits for dismissal.
        Ads.commandAd = null;
    }
}
