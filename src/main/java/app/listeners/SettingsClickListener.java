/*
 * Opens the app settings screen from any activity: each click first bumps the user click counter
 * in SettingsStore, then starts AppSettingActivity with an explicit intent.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.storage.SettingsStore;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AppSettingActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final Activity activity;

    public SettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsStore.incrementUserClickCount();
        Intent intent = new Intent(activity, AppSettingActivity.class);
        activity.startActivity(intent);
    }
}
