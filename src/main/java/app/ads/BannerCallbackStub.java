package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import d.e.b.c.a;

/**
 * Clears a.b on each outcome without notifying anyone.
 */
public class BannerCallbackStub extends FullScreenContentCallback {

    public BannerCallbackStub(BannerLoadListener loadListener) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        a.b = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        a.b = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        a.b = null;
    }
}
