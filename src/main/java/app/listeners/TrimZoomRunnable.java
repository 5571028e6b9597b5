/*
 * Applies a new zoom level to the trimmer's waveform. The start marker takes focus, the zoom is
 * set, and the view is redrawn before the display refreshes.
 */
package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;

/** Runnable that sets the waveform zoom level and updates the waveform view. */
public final class TrimZoomRunnable implements Runnable {
    public final Mp3Trimmer trimmer;
    public final int zoomLevel;

    public TrimZoomRunnable(Mp3Trimmer trimmer, int zoomLevel) {
        this.trimmer = trimmer;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public final void run() {
        trimmer.startMarker.requestFocus();
        trimmer.onMarkerFocused(trimmer.startMarker);
        // The zoom is set before refresh so that the redraw uses the new level.
        trimmer.waveformView.setZoomLevel(zoomLevel);
        trimmer.waveformView.refresh(trimmer.density);
        trimmer.updateDisplay();
    }
}
