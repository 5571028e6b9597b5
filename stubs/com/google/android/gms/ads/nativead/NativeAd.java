// Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms.ads.nativead.NativeAd); only its
// listener type is used.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    /** No native ad ever loads, so it is never called. */
    public interface OnNativeAdLoadedListener {
    }
}
