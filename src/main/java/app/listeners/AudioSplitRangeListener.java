/*
 * Reacts to the user dragging the split range bar: playback in AudioSplitActivity jumps to the
 * right edge, then both edges are written back onto the activity's rangeBar.
 */
package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.BMPEProgressBar;

public final class AudioSplitRangeListener implements BMPEProgressBar.RangeChangeListener {
    public final AudioSplitActivity activity;

    public AudioSplitRangeListener(AudioSplitActivity audioSplitActivity) {
        this.activity = audioSplitActivity;
    }

    @Override
    public final void onRangeChanged(BMPEProgressBar bar, Number leftValue, Number rightValue) {
        activity.seekTo(rightValue);
        // Both values are written to the activity's rangeBar; the bar argument itself is not read.
        activity.rangeBar.setSelectedLeftValue(leftValue);
        activity.rangeBar.setSelectedRightValue(rightValue);
    }
}
