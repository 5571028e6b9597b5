// Stand-in for Play Billing's SKU details query task, minified d.b.a.a.t: the stand-in store offers no
// products, so the listener gets OK with an empty list, on the client's main-thread handler.
package d.b.a.a;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class t implements Callable<Object> {
    public final c_2 a;
    public final String b;
    public final List<m> c;
    public final SkuDetailsResponseListener d;

    public t(c_2 client, String skuType, List<m> skus, SkuDetailsResponseListener listener) {
        this.a = client;
        this.b = skuType;
        this.c = skus;
        this.d = listener;
    }

    @Override
    public Object call() {
        List<SkuDetails> details = new ArrayList<>();
        a.c.post(() -> d.a(l.a, details));
        return null;
    }
}
