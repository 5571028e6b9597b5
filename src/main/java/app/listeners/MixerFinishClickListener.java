/*
 * Click handler that closes the Mp3Mixer screen by calling finish() on it; the clicked view is
 * ignored.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Mixer;

public final class MixerFinishClickListener implements View.OnClickListener {
    public final Mp3Mixer activity;

    public MixerFinishClickListener(Mp3Mixer mp3Mixer) {
        this.activity = mp3Mixer;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
