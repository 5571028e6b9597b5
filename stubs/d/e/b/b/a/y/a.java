// Stand-in for Google Mobile Ads' InterstitialAd, minified d.e.b.b.a.y.a. No ad ever loads: load
// reports a failure to the callback on the main thread.
package d.e.b.b.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a {

    /** InterstitialAd.load. */
    public static void a(Context context, String adUnitId, d.e.b.b.a.e_2 request, b callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.a(new d.e.b.b.a.l(3, "No ad to show.", "com.google.android.gms.ads")));
    }

    /** setFullScreenContentCallback. */
    public abstract void b(d.e.b.b.a.k callback);

    /** show. */
    public abstract void d(Activity activity);
}
