/*
 * Runnable that moves from the startup screen to the dashboard by starting DashboardActivity and
 * then finishing StartupActivity.
 */
package app.listeners;

import android.content.Intent;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.StartupActivity;

public final class OpenDashboardRunnable implements Runnable {

    public final StartupActivity activity;

    public OpenDashboardRunnable(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, DashboardActivity.class));
        // Finishing the startup activity takes it off the back stack, so pressing back on the
        // dashboard does not return to it.
        activity.finish();
    }
}
