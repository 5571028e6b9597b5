package app.ads;

import d.e.b.b.a.k;
import d.e.b.c.a;

/**
 * Clears a.b on each outcome without notifying anyone.
 */
public class BannerCallbackStub extends k {

    public BannerCallbackStub(BannerLoadListener loadListener) {
    }

    @Override
    public void a() {
        a.b = null;
    }

    @Override
    public void b(d.e.b.b.a.a adError) {
        a.b = null;
    }

    @Override
    public void c() {
        a.b = null;
    }
}
