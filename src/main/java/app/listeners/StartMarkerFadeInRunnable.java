package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

/**
 * Marks the trimmer's start marker as shown again and makes it fully opaque.
 */
public final class StartMarkerFadeInRunnable implements Runnable {
    public final Mp3Trimmer trimmer;

    public StartMarkerFadeInRunnable(Mp3Trimmer trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public final void run() {
        // startMarkerShown is set before the marker becomes visible.
        trimmer.startMarkerShown = true;
        // An alpha of 1.0 makes the marker fully opaque at once; no animation runs here.
        trimmer.startMarker.setAlpha(1.0f);
    }
}
