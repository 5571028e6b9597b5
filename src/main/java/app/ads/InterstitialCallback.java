/*
 * Full-screen callback for the ad held in the shared static Ads.screenAd: each of the three
 * outcomes sets that field to null and reports nothing further.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Every outcome clears Ads.screenAd so a finished ad is not reused.
 */
public class InterstitialCallback extends FullScreenContentCallback {

    public InterstitialCallback(InterstitialLoadListener loadListener) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Ads.screenAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Ads.screenAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing at the moment of showing means the field is already null by dismissal.
        Ads.screenAd = null;
    }
}
