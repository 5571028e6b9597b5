// Stand-in for Play Billing's table of fixed BillingResults.
package com.android.billingclient.api;

/**
 * These results carry only a code, without the library's debug message.
 */
public final class BillingResults {
    public static final BillingResult OK = new BillingResult(0);
    public static final BillingResult USER_CANCELED = new BillingResult(1);
    public static final BillingResult DEVELOPER_ERROR = new BillingResult(5);
    public static final BillingResult INTERNAL_ERROR = new BillingResult(6);
    public static final BillingResult ITEM_NOT_OWNED = new BillingResult(8);
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1);
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3);
}
