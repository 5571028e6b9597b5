// Stand-in for Play Billing's product parameter of a SKU details query.
package com.android.billingclient.api;

public class SkuQueryParam {
    public final String sku;

    public SkuQueryParam(String sku) {
        this.sku = sku;
    }
}
