// Stand-in for Play Billing's queryPurchases task: the purchases the account owns (none, unless a test
// put one in BillingClientImpl.owned).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * skuType is ignored, and the result is always OK, unlike Play Billing, whose query can fail.
 */
public class PurchasesQuery implements Callable<Purchase.PurchasesResult> {
    public final BillingClientImpl client;
    public final String skuType;

    public PurchasesQuery(BillingClientImpl client, String skuType) {
        this.client = client;
        this.skuType = skuType;
    }

    @Override
    public Purchase.PurchasesResult call() {
        return new Purchase.PurchasesResult(BillingResults.OK, new ArrayList<>(BillingClientImpl.owned));
    }
}
