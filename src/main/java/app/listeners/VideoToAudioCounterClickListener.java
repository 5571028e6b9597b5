package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import app.storage.CounterStore;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

/**
 * Moves the stored adjustment step to the next size (wrapping after the last) and shows its label.
 */
public final class VideoToAudioCounterClickListener implements View.OnClickListener {
    public final VideoToAudioActivity activity;

    public VideoToAudioCounterClickListener(VideoToAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CounterStore.getInstance(activity);
        CounterStore.setAdjustmentDurationIndex(CounterStore.getAdjustmentDurationIndex() + 1);
        activity.durationGapTextView.setText(AppUtils.getAdjustmentDurationLabel(activity));
    }
}
