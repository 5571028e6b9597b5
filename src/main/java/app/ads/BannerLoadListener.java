package app.ads;

import d.e.b.b.a.l;
import d.e.b.c.a;

/**
 * Stores a loaded ad in a.b and clears it on failure.
 */
public class BannerLoadListener extends d.e.b.b.a.y.b {

    @Override
    public void a(l loadAdError) {
        a.b = null;
    }

    @Override
    public void b(Object interstitialAd) {
        a.b = (d.e.b.b.a.y.a) interstitialAd;
        // Attaches the stub so a.b is cleared after use.
        a.b.b(new BannerCallbackStub(this));
    }
}
