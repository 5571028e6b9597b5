/*
 * Click handler for a back control in SoundPickerActivity: it calls the activity's onBackPressed,
 * so the on-screen button behaves like the system back key.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

public final class BackClickListener implements View.OnClickListener {
    public final SoundPickerActivity activity;

    public BackClickListener(SoundPickerActivity soundPickerActivity) {
        this.activity = soundPickerActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
