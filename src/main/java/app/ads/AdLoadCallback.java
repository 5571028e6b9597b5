package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import d.e.b.c.a;

/**
 * Every outcome clears the shared field a.c; the first two outcomes also let the waiting caller
 * continue.
 */
public class AdLoadCallback extends FullScreenContentCallback {

    public final AdLoadListener loadListener;

    public AdLoadCallback(AdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        a.c = null;
        // Continues the caller's flow once the held ad is finished with.
        loadListener.callback.onConfirm();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        a.c = null;
        // The caller continues here as well, so a failure never leaves it waiting.
        loadListener.callback.onConfirm();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        a.c = null;
    }
}
