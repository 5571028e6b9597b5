/*
 * Raises the volume slider's right value by one step, keeping the activity's volume and the slider
 * in step.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioVolumeActivity;

public final class VolumeIncrementListener implements View.OnClickListener {
    public final AudioVolumeActivity activity;

    @Override
    public final void onClick(View view) {
        String stringValue = activity.volumeSeekBar.getSelectedRightValue().toString();
        try {
            // Empty text is skipped. Non-numeric text such as "abc" throws NumberFormatException,
            // which is a subclass of IllegalArgumentException, so it is ignored by the catch.
            if (!stringValue.isEmpty()) {
                long parsedValue = Long.parseLong(stringValue);
                // The cap is 200. For example, 199 becomes 200, and a click at 200 changes
                // nothing.
                if (parsedValue < 200) {
                    long newValue = parsedValue + 1;
                    // The activity's volume is set first, then the slider is moved to the same
                    // value.
                    activity.setVolume(newValue);
                    activity.volumeSeekBar.setSelectedRightValue(newValue);
                }
            }
        } catch (IllegalArgumentException unused) {
        }
    }

    public VolumeIncrementListener(AudioVolumeActivity audioVolumeActivity) {
        this.activity = audioVolumeActivity;
    }
}
