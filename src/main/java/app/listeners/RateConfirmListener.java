/*
 * Confirm button of a rating dialog on the dashboard. On tap it opens the store listing, then
 * closes the dialog that holds this button.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;

public final class RateConfirmListener implements View.OnClickListener {

    public final DashboardActivity dashboard;

    public final Dialog dialog;

    public RateConfirmListener(DashboardActivity dashboardActivity, Dialog dialog) {
        this.dashboard = dashboardActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.openPlayStoreListing(dashboard);
        dialog.dismiss();
    }
}
