/*
 * Click handler that raises the stored adjustment-duration index by one through SettingsStore. It
 * then rewrites the activity's gap text with the label from AppUtils.getAdjustmentDurationLabel.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;

import app.storage.AppUtils;
import app.storage.SettingsStore;

public final class AudioMuteCounterListener implements View.OnClickListener {
    public final AudioMuteActivity activity;

    @Override
    public final void onClick(View v) {
        // The instance returned by getInstance is ignored here; the index is read and written
        // through static methods.
        SettingsStore.getInstance(activity);
        int counter = SettingsStore.getAdjustmentDurationIndex();
        SettingsStore.getInstance(activity);
        // No wrap or clamp is applied at this point: an index of 3 is simply stored as 4.
        SettingsStore.setAdjustmentDurationIndex(counter + 1);
        activity.durationGapText.setText(AppUtils.getAdjustmentDurationLabel(activity));
    }

    public AudioMuteCounterListener(AudioMuteActivity activity) {
        this.activity = activity;
    }
}
