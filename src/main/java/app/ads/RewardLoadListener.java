package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import d.e.b.c.a;

/**
 * Stores a loaded ad in a.d and clears it on failure.
 */
public class RewardLoadListener extends InterstitialAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        a.d = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd rewardedAd) {
        a.d = rewardedAd;
        // Attaches a callback that clears a.d after use.
        a.d.setFullScreenContentCallback(new RewardCallback(this));
    }
}
