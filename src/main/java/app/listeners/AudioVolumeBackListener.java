/*
 * Click handler that forwards a tap to the volume activity's onBackPressed, so the view behaves
 * exactly like the system Back button on that screen.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioVolumeActivity;

public final class AudioVolumeBackListener implements View.OnClickListener {
    public final AudioVolumeActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }

    public AudioVolumeBackListener(AudioVolumeActivity activity) {
        this.activity = activity;
    }
}
