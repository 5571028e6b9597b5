// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (AdLoadCallback), minified d.e.b.b.a.y.b.
// Its methods are the library's empty defaults; here only a() is ever called, as no ad loads.
package d.e.b.b.a.y;

public abstract class b {
    /** onAdFailedToLoad. */
    public void a(d.e.b.b.a.l loadAdError) {
    }

    /** onAdLoaded. */
    public void b(Object ad) {
    }
}
