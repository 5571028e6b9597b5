package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Stores a loaded ad in Ads.commandAd and clears it on failure.
 */
public class CommandAdLoadListener extends InterstitialAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // On failure callers find no ad at all rather than one from an earlier load.
        Ads.commandAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Ads.commandAd = interstitialAd;
        // Attaches a callback that clears Ads.commandAd after use.
        Ads.commandAd.setFullScreenContentCallback(new CommandAdCallback(this));
    }
}
