package app.listeners;

import android.preference.PreferenceManager;

import app.billing.BillingResponse;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;

public final class PremiumPurchaseListener {
    public final DashboardActivity activity;
    public PremiumPurchaseListener(DashboardActivity dashboard) { this.activity = dashboard; }
    public final void onPurchaseResult(BillingResponse result, String purchaseTokenData) {
         DashboardActivity dashActivity = this.activity;

         if (result.responseCode == 0) {
              PreferenceManager.getDefaultSharedPreferences(dashActivity)
                      .edit()
                      .putBoolean("IsPreminumVersion", true)
                      .apply();
         }
    }
}
