package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import d.e.b.c.a;

/**
 * Stores a loaded ad in a.b and clears it on failure.
 */
public class BannerLoadListener extends InterstitialAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        a.b = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        a.b = interstitialAd;
        // Attaches the stub so a.b is cleared after use.
        a.b.setFullScreenContentCallback(new BannerCallbackStub(this));
    }
}
