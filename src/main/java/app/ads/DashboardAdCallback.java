package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Every outcome clears the shared field Ads.dashboardAd; the first two outcomes also let the waiting
 * caller continue.
 */
public class DashboardAdCallback extends FullScreenContentCallback {

    /**
     * Its callback is the go-on action run when the ad closes or fails to show.
     */
    public final AdLoadListener loadListener;

    public DashboardAdCallback(AdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Ads.dashboardAd = null;
        // Continues the caller's flow once the held ad is finished with.
        loadListener.callback.onConfirm();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Ads.dashboardAd = null;
        // The caller continues here as well, so a failure never leaves it waiting.
        loadListener.callback.onConfirm();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Only cleared here; the caller is resumed on dismissal, so it is not resumed twice.
        Ads.dashboardAd = null;
    }
}
