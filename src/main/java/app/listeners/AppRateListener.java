/*
 * Click handler that sends the user from the dashboard to the app's store listing through
 * AppUtils.
 */
package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;

public final class AppRateListener implements View.OnClickListener {

    public final DashboardActivity dashboard;

    public AppRateListener(DashboardActivity dashboardActivity) {
        this.dashboard = dashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        // The dashboard held since construction is handed to the helper on every tap.
        AppUtils.openPlayStoreListing(dashboard);
    }
}
