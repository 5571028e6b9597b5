/*
 * Click handler that raises the speed-changer's speed by one step and moves the speed bar's right
 * thumb to match. The speed stops at 200.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedChangerActivity;

public final class SpeedChangerIncrementListener implements View.OnClickListener {
    public final SpeedChangerActivity activity;

    public SpeedChangerIncrementListener(SpeedChangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The text comes from the bar's current right value, so the step is taken from what the
        // bar shows.
        String seekText = this.activity.speedSeekBar.getSelectedRightValue().toString();

        try {
            if (seekText.isEmpty())
                return;

            // Text such as "1.5" makes parseLong throw NumberFormatException, an
            // IllegalArgumentException caught below, and the click then does nothing.
            long seekValue = Long.parseLong(seekText);
            // At 200 or above nothing changes; e.g. 199 becomes 200, while 200 stays 200.
            if (seekValue >= 200) return;
            else {
                this.activity.setSpeed(seekValue + 1);
                this.activity.speedSeekBar.setSelectedRightValue(seekValue + 1);
            }
        } catch (IllegalArgumentException ignored) {
        }
    }
}
