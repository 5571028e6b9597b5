package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AppSettingActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.LanguageActivity;

/**
 * Opens the language picker from the settings screen; holds the settings activity for the
 * listener's lifetime.
 */
public final class OpenLanguageClickListener implements View.OnClickListener {
    public final AppSettingActivity settingActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.settingActivity;
        // The settings activity is not finished, so back from the language screen returns here.
        activity.startActivity(new Intent(activity, LanguageActivity.class));
    }

    public OpenLanguageClickListener(AppSettingActivity settingActivity2) {
        this.settingActivity = settingActivity2;
    }
}
