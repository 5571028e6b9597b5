/*
 * Click handler that hands a view click to the mute activity's own back-press handling, so the
 * button behaves like the device back key.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;

public final class AudioMuteBackListener implements View.OnClickListener {
    public final AudioMuteActivity activity;

    public AudioMuteBackListener(AudioMuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
