/*
 * Keeps the bitrate screen in step with its range bar. Each range change updates the bitrate text
 * and writes the selected values back to the bar.
 */
package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioBitrateActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.BMPEProgressBar;

public final class AudioBitrateRangeListener implements BMPEProgressBar.RangeChangeListener {
    public final AudioBitrateActivity activity;
    public AudioBitrateRangeListener(AudioBitrateActivity activity) { this.activity = activity; }
    @Override
    public final void onRangeChanged(BMPEProgressBar barView, Number left, Number right) {
         // Only the right value is shown as the bitrate; the left value is stored on the bar but
         // not displayed.
         activity.setBitrateText(right);
         activity.bitrateRangeBar.setSelectedLeftValue(left);
         activity.bitrateRangeBar.setSelectedRightValue(right);
    }
}
