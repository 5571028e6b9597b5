package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioMuteActivity;

import app.storage.AppUtils;
import app.storage.CounterStore;

/**
 * Adds one to the stored counter and refreshes the gap text.
 */
public final class AudioMuteCounterListener implements View.OnClickListener {
    public final AudioMuteActivity activity;

    @Override
    public final void onClick(View v) {
        // The store's context is set before each access, first for the read and again for the
        // write.
        CounterStore.getInstance(activity);
        int counter = CounterStore.getAdjustmentDurationIndex();
        CounterStore.getInstance(activity);
        CounterStore.setAdjustmentDurationIndex(counter + 1);
        activity.durationGapText.setText(AppUtils.getAdjustmentDurationLabel(activity));
    }

    public AudioMuteCounterListener(AudioMuteActivity activity) {
        this.activity = activity;
    }
}
