package app.ads;

import d.e.b.b.a.k;
import d.e.b.c.a;

/**
 * Every outcome clears the shared field a.c; the first two outcomes also let the waiting caller
 * continue.
 */
public class AdLoadCallback extends k {

    public final AdLoadListener loadListener;

    public AdLoadCallback(AdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void a() {
        a.c = null;
        // Continues the caller's flow once the held ad is finished with.
        loadListener.callback.onConfirm();
    }

    @Override
    public void b(d.e.b.b.a.a adError) {
        a.c = null;
        // The caller continues here as well, so a failure never leaves it waiting.
        loadListener.callback.onConfirm();
    }

    @Override
    public void c() {
        a.c = null;
    }
}
