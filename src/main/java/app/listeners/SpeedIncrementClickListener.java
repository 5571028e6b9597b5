package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedChangerActivity;

/**
 * Raises the pitch bar's right value by one step, up to a maximum of 200.
 */
public final class SpeedIncrementClickListener implements View.OnClickListener {
    public final SpeedChangerActivity activity;

    public SpeedIncrementClickListener(SpeedChangerActivity speedChangerActivity) {
        this.activity = speedChangerActivity;
    }

    @Override
    public final void onClick(View view) {
        SpeedChangerActivity speedChangerActivity = this.activity;
        String value = speedChangerActivity.pitchSeekBar.getSelectedRightValue().toString();
        try {
            if (!value.isEmpty()) {
                // This check repeats the one above it.
                if (!value.isEmpty()) {
                    long current = Long.parseLong(value);
                    // Caps the value at 200: a current value of 199 becomes 200, and 200 stays
                    // unchanged.
                    if (current < 200) {
                        long j = current + 1;
                        speedChangerActivity.setPitch(j);
                        speedChangerActivity.pitchSeekBar.setSelectedRightValue(j);
                    }
                }
            }
        } catch (IllegalArgumentException unused) {
        }
    }
}
