// Stand-in for Play Billing's queryPurchases task, minified d.b.a.a.z: the purchases the account owns
// (none, unless a test put one in c_2.owned).
package d.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class z implements Callable<Purchase.a> {
    public final c_2 a;
    public final String b;

    public z(c_2 client, String skuType) {
        this.a = client;
        this.b = skuType;
    }

    @Override
    public Purchase.a call() {
        return new Purchase.a(l.a, new ArrayList<>(c_2.owned));
    }
}
