package app.listeners;

import android.view.View;

import app.adnetwork.AdRequestData;
import app.adnetwork.fullscreen.FullScreenAd;
import app.ads.AdLoadListener;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3EditorApplication;

public final class DashboardAdClickListener implements View.OnClickListener {
    public final DashboardActivity dashboard;
    public DashboardAdClickListener(DashboardActivity dashboard) { this.dashboard = dashboard; }
    @Override
    public final void onClick(View view) {
         DashboardActivity dashActivity = this.dashboard;
         PostAdAction action = PostAdAction.INSTANCE;
         // Non-premium users see an interstitial ad before the action runs
         if (!Mp3EditorApplication.isPremium(dashActivity)) {
              AdRequestData.Builder requestBuilder = new AdRequestData.Builder();
              FullScreenAd.load(dashActivity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequestData(requestBuilder),
                      new AdLoadListener(action, dashActivity));
         } else {
              action.perform();
         }
    }
}
