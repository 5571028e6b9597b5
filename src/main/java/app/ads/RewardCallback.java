package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import d.e.b.c.a;

/**
 * Every outcome clears a.d so a finished ad is not reused.
 */
public class RewardCallback extends FullScreenContentCallback {

    public RewardCallback(RewardLoadListener loadListener) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        a.d = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        a.d = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        a.d = null;
    }
}
