/*
 * Moves the split screen's adjustment duration setting to the next index and refreshes its label
 * from the stored value.
 */
package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import app.storage.SettingsStore;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;

public final class SplitCounterClickListener implements View.OnClickListener {
    public final AudioSplitActivity activity;
    public SplitCounterClickListener(AudioSplitActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        // getInstance is called before each static access, and its return value is not kept.
        SettingsStore.getInstance(activity);
        int value = SettingsStore.getAdjustmentDurationIndex();
        SettingsStore.getInstance(activity);
        // No bound is applied here; the new index is read back through getAdjustmentDurationLabel.
        SettingsStore.setAdjustmentDurationIndex(value + 1);
        activity.durationGapText.setText(AppUtils.getAdjustmentDurationLabel(activity));
    }
}
