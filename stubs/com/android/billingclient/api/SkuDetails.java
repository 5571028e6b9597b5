// Stand-in for Play Billing's SkuDetails: a product offered by the store. The stand-in store offers
// none, so nothing makes one.
package com.android.billingclient.api;

public class SkuDetails {
}
