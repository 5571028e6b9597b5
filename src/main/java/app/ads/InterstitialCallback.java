package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import d.e.b.c.a;

/**
 * Every outcome clears a.a so a finished ad is not reused.
 */
public class InterstitialCallback extends FullScreenContentCallback {

    public InterstitialCallback(InterstitialLoadListener loadListener) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        a.a = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        a.a = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        a.a = null;
    }
}
