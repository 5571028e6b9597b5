package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import app.storage.CounterStore;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;

public final class SplitCounterClickListener implements View.OnClickListener {
    public final AudioSplitActivity activity;
    public SplitCounterClickListener(AudioSplitActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        CounterStore.getInstance(activity);
        int value = CounterStore.getAdjustmentDurationIndex();
        CounterStore.getInstance(activity);
        CounterStore.setAdjustmentDurationIndex(value + 1);
        activity.durationGapText.setText(AppUtils.getAdjustmentDurationLabel(activity));
    }
}
