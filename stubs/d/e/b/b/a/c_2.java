// Stand-in for Google Mobile Ads' AdListener, minified d.e.b.b.a.c (library default: does nothing).
package d.e.b.b.a;

public abstract class c_2 {
    /** onAdFailedToLoad. */
    public void c(l loadAdError) {
    }
}
