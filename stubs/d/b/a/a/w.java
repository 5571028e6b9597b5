// Stand-in for Play Billing's timeout answer of a SKU details query, minified d.b.a.a.w.
package d.b.a.a;

import com.android.billingclient.api.SkuDetailsResponseListener;

public class w implements Runnable {
    public final SkuDetailsResponseListener a;

    public w(SkuDetailsResponseListener listener) {
        this.a = listener;
    }

    @Override
    public void run() {
        a.a(l.m, null);
    }
}
