// Stand-in for Play Billing's BillingClientImpl: a client of a store in which nothing is bought. A
// purchase flow ends cancelled and unpaid; the account owns only the purchases a test's own code puts
// in owned.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class BillingClientImpl extends BillingClient {
    /** The in-app purchases the account owns; empty unless a test adds one. */
    public static final List<Purchase> owned = new CopyOnWriteArrayList<>();

    /** Main-thread handler on which results are delivered. */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean connected;

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.purchasesUpdatedListener = listener;
    }

    public boolean isReady() {
        return connected;
    }

    /** The handler of the calling thread's looper, else the main one. */
    public Handler callingThreadHandler() {
        return Looper.myLooper() == null ? mainHandler : new Handler(Looper.myLooper());
    }

    /** The result given when no query could be started. */
    public BillingResult queryNotStartedResult() {
        return connected ? BillingResults.INTERNAL_ERROR : BillingResults.SERVICE_DISCONNECTED;
    }

    /** Runs task on a worker; if it has not ended within about timeoutMs, cancels it and runs onTimeout. */
    public Future<?> runWithTimeout(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler handler) {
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
    public void startConnection(BillingClientStateListener listener) {
        // Always connects at once; the library binds to the Play service and can fail.
        connected = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(BillingResults.OK));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        if (!connected) {
            return BillingResults.SERVICE_DISCONNECTED;
        }
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingResults.USER_CANCELED, null));
        return BillingResults.OK;
    }

    @Override
    public void acknowledge(String purchaseToken, ConsumeResponseListener listener) {
        BillingResult result = BillingResults.ITEM_NOT_OWNED;
        if (!connected) {
            result = BillingResults.SERVICE_DISCONNECTED;
        } else {
            for (Purchase purchase : owned) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    result = BillingResults.OK;
                }
            }
        }
        BillingResult answer = result;
        mainHandler.post(() -> listener.onConsumeResponse(answer, purchaseToken));
    }
}
