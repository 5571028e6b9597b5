package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import d.e.b.c.a;

import app.callbacks.CancelCallback;

/**
 * Clears a.b on each outcome; the first two outcomes also let the caller continue.
 */
public class BannerCallback extends FullScreenContentCallback {

    public final CancelCallback callback;

    public BannerCallback(CancelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        a.b = null;
        // Resumes the caller's flow once a.b is released.
        callback.onConfirm();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        a.b = null;
        callback.onConfirm();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        a.b = null;
    }
}
