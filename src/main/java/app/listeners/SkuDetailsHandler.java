/*
 * Billing callback that stores the first SKU detail returned by a query on the dashboard activity.
 * A non-zero response code, a null list or an empty list leaves the activity's current skuDetails
 * unchanged. Any entries after the first are ignored.
 */
package app.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;

import java.util.List;

public final class SkuDetailsHandler implements SkuDetailsResponseListener {
    public final DashboardActivity activity;

    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        DashboardActivity activity = this.activity;
        if (billingResult.responseCode != 0 || skuDetailsList == null || skuDetailsList.size() <= 0) {
            return;
        }
        activity.skuDetails = skuDetailsList.get(0);
    }

    public SkuDetailsHandler(DashboardActivity activity) {
        this.activity = activity;
    }
}
