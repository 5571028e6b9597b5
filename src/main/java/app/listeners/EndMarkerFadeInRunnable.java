package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

/**
 * Marks the trimmer's end marker as shown again and makes it fully opaque.
 */
public final class EndMarkerFadeInRunnable implements Runnable {
    public final Mp3Trimmer trimmer;

    public EndMarkerFadeInRunnable(Mp3Trimmer trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public final void run() {
        // The change is immediate: no animation runs, and alpha 1.0 is fully opaque.
        trimmer.endMarkerShown = true;
        trimmer.endMarker.setAlpha(1.0F);
    }
}
