/*
 * Click handler that closes the sound picker screen by calling finish on it.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

public final class SoundPickerCloseListener implements View.OnClickListener {
    public final SoundPickerActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

    public SoundPickerCloseListener(SoundPickerActivity activity) {
        this.activity = activity;
    }
}
