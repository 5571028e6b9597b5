/*
 * Opens the language screen on top of the settings screen when the bound view is tapped. It starts
 * that screen from the settings activity given to the constructor, using an explicit intent with
 * no extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AppSettingActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.LanguageActivity;

public final class OpenLanguageClickListener implements View.OnClickListener {
    public final AppSettingActivity settingActivity;

    @Override
    public final void onClick(View view) {
        settingActivity.startActivity(new Intent(settingActivity, LanguageActivity.class));
    }

    public OpenLanguageClickListener(AppSettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }
}
