/*
 * Click handler that closes AppSettingActivity by calling finish(); the clicked view is ignored,
 * so any view it is attached to acts as a close control.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AppSettingActivity;

public final class SettingsFinishClickListener implements View.OnClickListener {

    public final AppSettingActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public SettingsFinishClickListener(AppSettingActivity activity) {
        this.activity = activity;
    }

}
