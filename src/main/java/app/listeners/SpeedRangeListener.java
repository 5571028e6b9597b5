/*
 * Keeps the speed-changer activity's speed in step with its speed range bar. Each change applies
 * the right thumb's value as the speed and writes both values back onto the bar.
 */
package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedChangerActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.BMPEProgressBar;

public final class SpeedRangeListener implements BMPEProgressBar.RangeChangeListener {
    public final SpeedChangerActivity activity;

    public SpeedRangeListener(SpeedChangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRangeChanged(BMPEProgressBar bmpeProgressBar, Number leftValue, Number rightValue) {
        // Only the right value sets the speed; the left value is only copied back onto the bar.
        this.activity.setSpeed(rightValue);
        this.activity.speedSeekBar.setSelectedLeftValue(leftValue);
        this.activity.speedSeekBar.setSelectedRightValue(rightValue);
    }
}
