// Stand-in for Google Mobile Ads' NativeAd, minified d.e.b.b.a.a0.b; only its listener type is used.
package d.e.b.b.a.a0;

public abstract class b_2 {

    /** NativeAd.OnNativeAdLoadedListener; no native ad ever loads, so it is never called. */
    public interface c_2 {
    }
}
