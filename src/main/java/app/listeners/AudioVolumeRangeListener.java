/*
 * Keeps the volume activity in step with its range bar. Each range change applies the right
 * thumb's value as the volume and writes both thumb values back onto the activity's volume bar.
 */
package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioVolumeActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.BMPEProgressBar;

public final class AudioVolumeRangeListener implements BMPEProgressBar.RangeChangeListener {
    public final AudioVolumeActivity activity;

    public AudioVolumeRangeListener(AudioVolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRangeChanged(BMPEProgressBar bmpeProgressBar, Number leftValue, Number rightValue) {
        // Only the right value sets the volume; the left value is just mirrored onto the bar.
        this.activity.setVolume(rightValue);
        this.activity.volumeSeekBar.setSelectedLeftValue(leftValue);
        this.activity.volumeSeekBar.setSelectedRightValue(rightValue);
    }
}
