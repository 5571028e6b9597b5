// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads.AdListener); the library's
// default does nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
