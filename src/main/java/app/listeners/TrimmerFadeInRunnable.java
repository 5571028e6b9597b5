package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

/**
 * Marks the trimmer ready and makes the fade view fully opaque.
 */
public final class TrimmerFadeInRunnable implements Runnable {
    public final Mp3Trimmer trimmer;

    public TrimmerFadeInRunnable(Mp3Trimmer trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public final void run() {
        Mp3Trimmer trimmer = this.trimmer;
        // isReady is set before the view becomes visible.
        trimmer.isReady = true;
        trimmer.startMarker.setAlpha(1.0f);
    }
}
