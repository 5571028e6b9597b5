// Stand-in for Play Billing's ConsumeResponseListener: the result of confirming a purchase, with its
// token.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onPurchaseResult(d.b.a.a.f_2 billingResult, String purchaseToken);
}
