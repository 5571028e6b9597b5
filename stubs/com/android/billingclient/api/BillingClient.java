// Stand-in for Play Billing's BillingClient (com.android.billingclient.api.BillingClient): built with
// newBuilder(context).setListener(l).enablePendingPurchases().build(); the client is a BillingClientImpl.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public abstract class BillingClient {

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Connects; the listener gets the setup result on the main thread. */
    public abstract void startConnection(BillingClientStateListener listener);

    /** Starts buying the product; the purchases listener gets the outcome on the main thread. */
    public abstract BillingResult launchBillingFlow(Activity activity, SkuDetails skuDetails);

    /** Confirms an owned purchase by its token; the listener gets the result on the main thread. */
    public abstract void acknowledge(String purchaseToken, ConsumeResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // Never throws; the library requires a listener and enablePendingPurchases first.
            return new BillingClientImpl(context, listener);
        }
    }
}
