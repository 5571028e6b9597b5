package app.ads;

import d.e.b.b.a.k;
import d.e.b.c.a;

/**
 * Every outcome clears a.a so a finished ad is not reused.
 */
public class InterstitialCallback extends k {

    public InterstitialCallback(InterstitialLoadListener loadListener) {
    }

    @Override
    public void a() {
        a.a = null;
    }

    @Override
    public void b(d.e.b.b.a.a adError) {
        a.a = null;
    }

    @Override
    public void c() {
        a.a = null;
    }
}
