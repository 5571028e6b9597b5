/*
 * Routes the split screen's back button to AudioSplitActivity.onBackPressed, the same path the
 * system back key takes.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;

public final class SplitBackListener implements View.OnClickListener {
    public final AudioSplitActivity activity;

    public SplitBackListener(AudioSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
