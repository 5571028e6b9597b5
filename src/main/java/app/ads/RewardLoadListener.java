package app.ads;

import d.e.b.b.a.l;
import d.e.b.c.a;

/**
 * Stores a loaded ad in a.d and clears it on failure.
 */
public class RewardLoadListener extends d.e.b.b.a.y.b {

    @Override
    public void a(l loadAdError) {
        a.d = null;
    }

    @Override
    public void b(Object rewardedAd) {
        a.d = (d.e.b.b.a.y.a) rewardedAd;
        // Attaches a callback that clears a.d after use.
        a.d.b(new RewardCallback(this));
    }
}
