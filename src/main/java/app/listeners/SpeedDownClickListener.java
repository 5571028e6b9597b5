/*
 * Lowers the speed by one per click. It reads the current value from the right thumb of
 * speedSeekBar and writes the new value to both the activity and the bar.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedChangerActivity;

public final class SpeedDownClickListener implements View.OnClickListener {
    public final SpeedChangerActivity activity;

    public SpeedDownClickListener(SpeedChangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String value = activity.speedSeekBar.getSelectedRightValue().toString();
        try {
            if (!value.isEmpty()) {
                long current = Long.parseLong(value);
                // 50 is the floor: 51 becomes 50, while 50 is left unchanged.
                if (current > 50L) {
                    long decreased = current - 1L;
                    activity.setSpeed(decreased);
                    activity.speedSeekBar.setSelectedRightValue(decreased);
                }
            }
        } catch (IllegalArgumentException e) {}
    }
}
