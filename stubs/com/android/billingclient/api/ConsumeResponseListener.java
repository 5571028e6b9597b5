// Stand-in for Play Billing's ConsumeResponseListener: the result of confirming a purchase, with its
// token.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
