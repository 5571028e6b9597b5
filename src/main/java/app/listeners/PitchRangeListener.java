/*
 * Keeps the speed-changer activity's pitch in step with its pitch range bar. Each change applies
 * the right thumb's value as the pitch and writes both values back onto the bar.
 */
package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedChangerActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.BMPEProgressBar;

public final class PitchRangeListener implements BMPEProgressBar.RangeChangeListener {
    public final SpeedChangerActivity activity;

    public PitchRangeListener(SpeedChangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRangeChanged(BMPEProgressBar bmpeProgressBar, Number leftValue, Number rightValue) {
        // Only the right value drives the pitch; the left value is only copied back onto the bar.
        this.activity.setPitch(rightValue);
        this.activity.pitchSeekBar.setSelectedLeftValue(leftValue);
        this.activity.pitchSeekBar.setSelectedRightValue(rightValue);
    }
}
