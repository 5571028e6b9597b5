/*
 * Confirm callback that leaves the audio split screen by starting the dashboard activity from it.
 */
package app.listeners;

import android.content.Intent;

import app.callbacks.ConfirmCallback;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;

public final class AudioSplitHomeCallback implements ConfirmCallback {
    public final AudioSplitActivity activity;

    public AudioSplitHomeCallback(AudioSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        Intent intent = new Intent(activity, DashboardActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP makes Android finish any activities stacked above an existing
        // dashboard and deliver the intent to that dashboard, instead of pushing a second copy on
        // top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
