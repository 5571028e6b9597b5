package app.ads;

import d.e.b.b.a.k;
import d.e.b.c.a;

import app.callbacks.CancelCallback;

/**
 * Clears a.b on each outcome; the first two outcomes also let the caller continue.
 */
public class BannerCallback extends k {

    public final CancelCallback callback;

    public BannerCallback(CancelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        a.b = null;
        // Resumes the caller's flow once a.b is released.
        callback.onConfirm();
    }

    @Override
    public void b(d.e.b.b.a.a adError) {
        a.b = null;
        callback.onConfirm();
    }

    @Override
    public void c() {
        a.b = null;
    }
}
