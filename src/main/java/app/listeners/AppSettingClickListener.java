package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AppSettingActivity;

import app.storage.AppUtils;

/**
 * Click listener that passes the settings activity to the shared setting-click handler.
 */
public final class AppSettingClickListener implements View.OnClickListener {

    public final AppSettingActivity activity;

    public AppSettingClickListener(AppSettingActivity appSettingActivity) {
        this.activity = appSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.sendFeedbackEmail(activity);
    }

}
