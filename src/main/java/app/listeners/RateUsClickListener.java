package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AppSettingActivity;

import app.storage.AppUtils;

/**
 * Rate row of the settings screen: opens this app's store listing.
 */
public final class RateUsClickListener implements View.OnClickListener {
    public final AppSettingActivity activity;

    public RateUsClickListener(AppSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The settings activity is the context the store listing is opened from.
        AppUtils.openPlayStoreListing(activity);
    }
}
