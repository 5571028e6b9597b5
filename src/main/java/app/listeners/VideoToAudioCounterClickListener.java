package app.listeners;

import android.view.View;

import app.storage.AppUtils;
import app.storage.SettingsStore;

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
        // Called so the static preferences exist before the static getter and setter below use
        // them.
        SettingsStore.getInstance(activity);
        // Stepping past 4 stores 0, because the setter wraps 5 to 0.
        SettingsStore.setAdjustmentDurationIndex(SettingsStore.getAdjustmentDurationIndex() + 1);
        activity.durationGapTextView.setText(AppUtils.getAdjustmentDurationLabel(activity));
    }
}
