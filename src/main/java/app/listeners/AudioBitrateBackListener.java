/*
 * Sends a click on the bitrate screen's back control to the activity's own onBackPressed, so both
 * ways out share one exit path.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioBitrateActivity;

public final class AudioBitrateBackListener implements View.OnClickListener {
    public final AudioBitrateActivity activity;
    public AudioBitrateBackListener(AudioBitrateActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) { this.activity.onBackPressed(); }
}
