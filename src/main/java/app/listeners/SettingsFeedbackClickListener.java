package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AppSettingActivity;

/**
 * Delegates to AppUtils.sendFeedbackEmail with the owning settings activity; the clicked view is
 * ignored.
 */
public final class SettingsFeedbackClickListener implements View.OnClickListener {
    public final AppSettingActivity activity;

    public SettingsFeedbackClickListener(AppSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The activity supplies the context for the e-mail; nothing is checked or stored before
        // the call.
        AppUtils.sendFeedbackEmail(activity);
    }
}
