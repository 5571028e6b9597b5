// Stand-in for Play Billing's Purchase (com.android.billingclient.api.Purchase): c = the parsed
// purchase JSON ("productId"/"productIds", "purchaseToken", "purchaseState").
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    /** PurchaseState.PURCHASED (PENDING is 2). */
    public static final int PURCHASED = 1;

    public final String a;
    public final JSONObject c;

    public Purchase(String originalJson) throws JSONException {
        this.a = originalJson;
        this.c = new JSONObject(originalJson);
    }

    /** getPurchaseState: pending (JSON state 4) or purchased. */
    public int b() {
        return c.optInt("purchaseState", 1) != 4 ? PURCHASED : 2;
    }

    /** getPurchaseToken. */
    public String d() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    /** Purchase.PurchasesResult: a = the purchases (null on failure). */
    public static class a {
        public final d.b.a.a.f_2 b;
        public final List<Purchase> a;

        public a(d.b.a.a.f_2 billingResult, List<Purchase> purchases) {
            this.b = billingResult;
            this.a = purchases;
        }
    }
}
