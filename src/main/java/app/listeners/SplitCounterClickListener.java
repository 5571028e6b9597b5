package app.listeners;

import android.view.View;
import android.widget.TextView;

import app.storage.AppUtils;
import app.storage.CounterStore;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;

public final class SplitCounterClickListener implements View.OnClickListener {
    public final AudioSplitActivity activity;
    public SplitCounterClickListener(AudioSplitActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        AudioSplitActivity audioActivity = this.activity;

        CounterStore.getInstance(audioActivity);
        int value = CounterStore.getAdjustmentDurationIndex();
        CounterStore.getInstance(audioActivity);
        CounterStore.setAdjustmentDurationIndex(value + 1);
        TextView gapText = audioActivity.durationGapText;
        gapText.setText(AppUtils.getAdjustmentDurationLabel(audioActivity));
    }
}
