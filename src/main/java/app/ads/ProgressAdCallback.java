/*
 * Full-screen callback for the ad held in the shared static Ads.progressAd: showing, failing to
 * show and dismissal each set that field to null, with no callback to a caller.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Every outcome clears Ads.progressAd so a finished ad is not reused.
 */
public class ProgressAdCallback extends FullScreenContentCallback {

    public ProgressAdCallback(ProgressAdLoadListener loadListener) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Ads.progressAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Ads.progressAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The field is released once the ad is on screen, before dismissal.
        Ads.progressAd = null;
    }
}
