package app.ads;

import androidx.appcompat.app.AppCompatActivity;

import d.e.b.b.a.l;
import d.e.b.c.a;

import app.callbacks.CancelCallback;

/**
 * Loads into a.c, then shows the loaded ad on the host at once.
 */
public class AdLoadListener extends d.e.b.b.a.y.b {

    public final AppCompatActivity host;
    public final CancelCallback callback;

    public AdLoadListener(CancelCallback callback, AppCompatActivity host) {
        this.callback = callback;
        this.host = host;
    }

    @Override
    public void a(l loadAdError) {
        a.c = null;
        // A failed load still completes, so the caller's flow goes on without an ad.
        callback.onConfirm();
    }

    @Override
    public void b(Object interstitialAd) {
        a.c = (d.e.b.b.a.y.a) interstitialAd;
        // The callback must be attached before d(host) so the outcome after showing reaches the
        // caller.
        a.c.b(new AdLoadCallback(this));
        a.c.d(host);
    }
}
