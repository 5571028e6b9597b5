package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Stores a loaded ad in Ads.progressAd and clears it on failure.
 */
public class ProgressAdLoadListener extends InterstitialAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // On failure callers find no ad at all rather than one from an earlier load.
        Ads.progressAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Ads.progressAd = interstitialAd;
        // Attaches a callback that clears Ads.progressAd after use.
        Ads.progressAd.setFullScreenContentCallback(new ProgressAdCallback(this));
    }
}
