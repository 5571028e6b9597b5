/*
 * Opens the privacy policy page in whatever app handles a view intent for it, and falls back to
 * the store page when no app does.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AppSettingActivity;

/**
 * Privacy row of the settings screen: opens the privacy policy page the way OpenWebsiteListener
 * opens the developer page.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final AppSettingActivity activity;

    public PrivacyPolicyClickListener(AppSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/privacy-policy"));
        // startActivity throws ActivityNotFoundException when no installed app can handle the
        // intent; that case lands on the fallback below.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store?hl=en")));
        }
    }
}
