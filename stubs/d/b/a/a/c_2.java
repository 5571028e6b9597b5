// Stand-in for Play Billing's BillingClientImpl, minified d.b.a.a.c: a client of a store in which
// nothing is bought. A purchase flow ends cancelled and unpaid; the account owns only the purchases
// a test's own code puts in owned.
package d.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class c_2 extends BillingClient {
    /** The in-app purchases the account owns; empty unless a test adds one. */
    public static final List<Purchase> owned = new CopyOnWriteArrayList<>();

    /** Main-thread handler on which results are delivered. */
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context a;
    public final PurchasesUpdatedListener b;
    private volatile boolean connected;

    public c_2(Context context, PurchasesUpdatedListener listener) {
        this.a = context;
        this.b = listener;
    }

    /** isReady. */
    public boolean b() {
        return connected;
    }

    /** The handler of the calling thread's looper, else the main one. */
    public Handler c() {
        return Looper.myLooper() == null ? c : new Handler(Looper.myLooper());
    }

    /** The result given when no query could be started. */
    public f_2 e() {
        return connected ? l.j : l.l;
    }

    /** Runs task on a worker; if it has not ended within about timeoutMs, cancels it and runs onTimeout. */
    public Future<?> f(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler handler) {
        FutureTask<?> future = new FutureTask<>(task);
        new Thread(future, "billing-query").start();
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMs * 0.95d));
        return future;
    }

    @Override
    public void startConnection(d_2 listener) {
        connected = true;
        c.post(() -> listener.a(l.a));
    }

    @Override
    public f_2 launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        if (!connected) {
            return l.l;
        }
        c.post(() -> b.handlePurchases(l.b, null));
        return l.a;
    }

    @Override
    public void acknowledge(String purchaseToken, ConsumeResponseListener listener) {
        f_2 result = l.k;
        if (!connected) {
            result = l.l;
        } else {
            for (Purchase purchase : owned) {
                if (purchase.d().equals(purchaseToken)) {
                    result = l.a;
                }
            }
        }
        f_2 answer = result;
        c.post(() -> listener.onPurchaseResult(answer, purchaseToken));
    }
}
