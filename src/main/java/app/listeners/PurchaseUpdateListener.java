/*
 * Billing callback that passes each purchase from a successful update to
 * DashboardActivity.handlePurchase. For other results it shows a generic warning, unless the user
 * cancelled or the activity is closing.
 */
package app.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import java.util.List;

import app.storage.AppUtils;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final DashboardActivity activity;

    public PurchaseUpdateListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    public final void onPurchasesUpdated(BillingResult result, List list) {
        // Code 0 is OK in the billing library. If the code is OK but the list is null, control
        // falls to the else branch, and 0 != 1 shows the warning there.
        if (result.responseCode == 0 && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                activity.handlePurchase(purchase);
            }
        } else if (result.responseCode != 1 && !activity.isFinishing()) {
            AppUtils.showWarningDialog(activity, activity.getResources().getString(R.string.wrong_warning), null);
        }
    }
}
