/*
 * Full-screen callback for the interstitial kept in the shared static Ads.commandAd: dismissal,
 * failure to show and the moment of showing each set that field to null, and no caller is
 * notified.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears Ads.commandAd on each outcome without notifying anyone.
 */
public class CommandAdCallback extends FullScreenContentCallback {

    public CommandAdCallback(CommandAdLoadListener loadListener) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Ads.commandAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Ads.commandAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing as soon as the ad appears drops the reference before dismissal arrives.
        Ads.commandAd = null;
    }
}
