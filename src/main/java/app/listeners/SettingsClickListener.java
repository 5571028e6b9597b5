package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.storage.CounterStore;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AppSettingActivity;

/**
 * Opens app settings from the dashboard.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Activity activity;

    public SettingsClickListener(Activity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    public final void onClick(View view) {
        Activity dashboardActivity = this.activity;
        // The counter is bumped before the settings screen starts, so every tap counts even if
        // launching fails afterwards.
        CounterStore.incrementUserClickCount();
        Intent intent = new Intent(dashboardActivity, AppSettingActivity.class);
        dashboardActivity.startActivity(intent);
    }
}
