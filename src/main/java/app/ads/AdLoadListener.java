package app.ads;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.callbacks.ConfirmCallback;

/**
 * Loads into Ads.dashboardAd, then shows the loaded ad on the host at once.
 */
public class AdLoadListener extends InterstitialAdLoadCallback {

    public final AppCompatActivity host;
    public final ConfirmCallback callback;

    public AdLoadListener(ConfirmCallback callback, AppCompatActivity host) {
        this.callback = callback;
        this.host = host;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Ads.dashboardAd = null;
        // A failed load still completes, so the caller's flow goes on without an ad.
        callback.onConfirm();
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Ads.dashboardAd = interstitialAd;
        // The callback must be attached before show(host) so the outcome after showing reaches the
        // caller.
        Ads.dashboardAd.setFullScreenContentCallback(new DashboardAdCallback(this));
        Ads.dashboardAd.show(host);
    }
}
