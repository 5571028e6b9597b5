/*
 * Hands every click on the trimmer's play button to its onPlay method; the clicked view itself is
 * not used.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

/**
 * Play/pause button of the trimmer.
 */
public final class TrimmerPlayClickListener implements View.OnClickListener {
    public final Mp3Trimmer trimmer;

    public TrimmerPlayClickListener(Mp3Trimmer trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public final void onClick(View view) {
        this.trimmer.onPlay();
    }
}
