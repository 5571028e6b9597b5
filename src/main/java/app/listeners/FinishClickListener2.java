package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AppSettingActivity;

/**
 * Click listener that closes the settings activity it was built with.
 */
public final class FinishClickListener2 implements View.OnClickListener {

    public final AppSettingActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public FinishClickListener2(AppSettingActivity activity) {
        this.activity = activity;
    }

}
