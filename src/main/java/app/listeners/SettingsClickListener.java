package app.listeners;

import android.content.Intent;
import android.view.View;

import app.storage.CounterStore;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AppSettingActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;

/**
 * Opens app settings from the dashboard.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public SettingsClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    public final void onClick(View view) {
        DashboardActivity dashboardActivity = this.activity;
        // The counter is bumped before the settings screen starts, so every tap counts even if
        // launching fails afterwards.
        CounterStore.increment();
        Intent intent = new Intent(dashboardActivity, AppSettingActivity.class);
        dashboardActivity.startActivity(intent);
    }
}
