/*
 * Marks the app as premium after the billing client reports a consumed purchase, by storing a flag
 * in the default shared preferences.
 */
package app.listeners;

import android.preference.PreferenceManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;

public final class PremiumPurchaseListener implements ConsumeResponseListener {
    public final DashboardActivity activity;
    public PremiumPurchaseListener(DashboardActivity dashboard) { this.activity = dashboard; }
    public final void onConsumeResponse(BillingResult result, String purchaseTokenData) {
         DashboardActivity dashActivity = this.activity;

         // 0 is the Billing Library's OK code; any other result leaves the stored flag as it was.
         if (result.responseCode == 0) {
              // apply writes in the background and reports no failure to this code.
              PreferenceManager.getDefaultSharedPreferences(dashActivity)
                      .edit()
                      .putBoolean("IsPreminumVersion", true)
                      .apply();
         }
    }
}
