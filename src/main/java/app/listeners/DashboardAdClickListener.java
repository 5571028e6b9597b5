/*
 * Puts an interstitial ad in front of a dashboard action. Premium users get the action at once.
 * For other users the click starts an ad load, and the ad listener is given the action.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdLoadListener;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3EditorApplication;

public final class DashboardAdClickListener implements View.OnClickListener {
    public final DashboardActivity dashboard;
    public DashboardAdClickListener(DashboardActivity dashboard) { this.dashboard = dashboard; }
    @Override
    public final void onClick(View view) {
         DashboardActivity dashActivity = this.dashboard;
         // The action is a shared singleton, so every click passes the same object.
         DashboardEmptyCallback action = DashboardEmptyCallback.instance;
         // Non-premium users see an interstitial ad before the action runs
         if (!Mp3EditorApplication.isPremiumUser(dashActivity)) {
              // The action and the activity go to AdLoadListener together; nothing in this branch
              // runs the action directly.
              InterstitialAd.load(dashActivity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                      new AdLoadListener(action, dashActivity));
         } else {
              action.onConfirm();
         }
    }
}
