// Stand-in for Google Mobile Ads' FullScreenContentCallback, minified d.e.b.b.a.k. Its methods are the
// library's empty defaults; no ad is ever shown here, so none is called.
package d.e.b.b.a;

public class k {
    /** onAdDismissedFullScreenContent. */
    public void a() {
    }

    /** onAdFailedToShowFullScreenContent. */
    public void b(a adError) {
    }

    /** onAdShowedFullScreenContent. */
    public void c() {
    }
}
