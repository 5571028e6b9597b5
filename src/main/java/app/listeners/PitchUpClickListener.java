/*
 * Raises the pitch value by one per click, up to 200. The activity's setPitch is told first, then
 * the pitch bar's right thumb is moved to the same value.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedChangerActivity;

public final class PitchUpClickListener implements View.OnClickListener {
    public final SpeedChangerActivity activity;

    public PitchUpClickListener(SpeedChangerActivity speedChangerActivity) {
        this.activity = speedChangerActivity;
    }

    @Override
    public final void onClick(View view) {
        String value = activity.pitchSeekBar.getSelectedRightValue().toString();
        try {
            // Empty text skips the click.
            if (!value.isEmpty()) {
                long current = Long.parseLong(value);
                // 200 is the top: 199 becomes 200, and at 200 clicks are ignored.
                if (current < 200) {
                    long raised = current + 1;
                    activity.setPitch(raised);
                    activity.pitchSeekBar.setSelectedRightValue(raised);
                }
            }
        } catch (IllegalArgumentException unused) {
        }
    }
}
