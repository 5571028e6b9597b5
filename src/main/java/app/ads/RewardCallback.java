package app.ads;

import d.e.b.b.a.k;
import d.e.b.c.a;

/**
 * Every outcome clears a.d so a finished ad is not reused.
 */
public class RewardCallback extends k {

    public RewardCallback(RewardLoadListener loadListener) {
    }

    @Override
    public void a() {
        a.d = null;
    }

    @Override
    public void b(d.e.b.b.a.a adError) {
        a.d = null;
    }

    @Override
    public void c() {
        a.d = null;
    }
}
