// Stand-in for Play Billing's SKU details query task: the stand-in store offers no products, so the
// listener gets OK with an empty list, on the client's main-thread handler.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SkuDetailsQuery implements Callable<Object> {
    public final BillingClientImpl client;
    public final String skuType;
    public final List<SkuQueryParam> skus;
    public final SkuDetailsResponseListener listener;

    public SkuDetailsQuery(BillingClientImpl client, String skuType, List<SkuQueryParam> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Object call() {
        List<SkuDetails> details = new ArrayList<>();
        // Ignores skus and always gives an empty OK list, unlike Play Billing.
        client.mainHandler.post(() -> listener.onSkuDetailsResponse(BillingResults.OK, details));
        return null;
    }
}
