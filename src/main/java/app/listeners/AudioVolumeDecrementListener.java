/*
 * Lowers the volume screen's value by one unit per click; the activity's setVolume is told first,
 * then the seek bar's right thumb is moved to the same value.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioVolumeActivity;

/**
 * Click handler that lowers the volume by one step, down to 50. For example, 51 becomes 50, and
 * at 50 clicks are ignored.
 */
public final class AudioVolumeDecrementListener implements View.OnClickListener {
    public final AudioVolumeActivity activity;

    @Override
    public final void onClick(View view) {
        String stringValue = activity.volumeSeekBar.getSelectedRightValue().toString();
        // Long.parseLong throws NumberFormatException, a kind of IllegalArgumentException, so text
        // that is not a whole number is dropped by the empty catch.
        try {
            if (!stringValue.isEmpty()) {
                long parsedValue = Long.parseLong(stringValue);
                if (parsedValue > 50) {
                    long newValue = parsedValue - 1;
                    activity.setVolume(newValue);
                    activity.volumeSeekBar.setSelectedRightValue(newValue);
                }
            }
        } catch (IllegalArgumentException unused) {
        }
    }

    public AudioVolumeDecrementListener(AudioVolumeActivity audioVolumeActivity) {
        this.activity = audioVolumeActivity;
    }
}
