package app.listeners;

import android.view.View;

import app.ads.AdLoadListener;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3EditorApplication;

public final class DashboardAdClickListener implements View.OnClickListener {
    public final DashboardActivity dashboard;
    public DashboardAdClickListener(DashboardActivity dashboard) { this.dashboard = dashboard; }
    @Override
    public final void onClick(View view) {
         DashboardActivity dashActivity = this.dashboard;
         DashboardEmptyCallback action = DashboardEmptyCallback.instance;
         // Non-premium users see an interstitial ad before the action runs
         if (!Mp3EditorApplication.isPremiumUser(dashActivity)) {
              d.e.b.b.a.e_2.a requestBuilder = new d.e.b.b.a.e_2.a();
              d.e.b.b.a.y.a.a(dashActivity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new d.e.b.b.a.e_2(requestBuilder),
                      new AdLoadListener(action, dashActivity));
         } else {
              action.onConfirm();
         }
    }
}
