package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Stores a loaded ad in Ads.screenAd and clears it on failure.
 */
public class InterstitialLoadListener extends InterstitialAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Ads.screenAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Ads.screenAd = interstitialAd;
        // Attaches a callback that clears Ads.screenAd after use.
        Ads.screenAd.setFullScreenContentCallback(new InterstitialCallback(this));
    }
}
