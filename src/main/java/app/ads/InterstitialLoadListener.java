package app.ads;

import d.e.b.b.a.l;
import d.e.b.c.a;

/**
 * Stores a loaded ad in a.a and clears it on failure.
 */
public class InterstitialLoadListener extends d.e.b.b.a.y.b {

    @Override
    public void a(l loadAdError) {
        a.a = null;
    }

    @Override
    public void b(Object interstitialAd) {
        a.a = (d.e.b.b.a.y.a) interstitialAd;
        // Attaches a callback that clears a.a after use.
        a.a.b(new InterstitialCallback(this));
    }
}
