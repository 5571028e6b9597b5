// Stand-in for Play Billing's Purchase (com.android.billingclient.api.Purchase): parsedJson = the
// parsed purchase JSON ("productId"/"productIds", "purchaseToken", "purchaseState").
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    /** PurchaseState.PURCHASED (PENDING is 2). */
    public static final int PURCHASED = 1;

    public final String originalJson;
    public final JSONObject parsedJson;

    public Purchase(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.parsedJson = new JSONObject(originalJson);
    }

    /** Pending (JSON state 4) or purchased. */
    public int getPurchaseState() {
        return parsedJson.optInt("purchaseState", 1) != 4 ? PURCHASED : 2;
    }

    public String getPurchaseToken() {
        return parsedJson.optString("token", parsedJson.optString("purchaseToken"));
    }

    /** The purchases list is null on failure. */
    public static class PurchasesResult {
        public final BillingResult billingResult;
        public final List<Purchase> purchasesList;

        public PurchasesResult(BillingResult billingResult, List<Purchase> purchases) {
            this.billingResult = billingResult;
            this.purchasesList = purchases;
        }
    }
}
