package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import d.e.b.c.a;

/**
 * Stores a loaded ad in a.a and clears it on failure.
 */
public class InterstitialLoadListener extends InterstitialAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        a.a = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        a.a = interstitialAd;
        // Attaches a callback that clears a.a after use.
        a.a.setFullScreenContentCallback(new InterstitialCallback(this));
    }
}
