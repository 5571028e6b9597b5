/*
 * Closes the MergeMp3 screen on click by calling finish on the activity passed to the constructor.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MergeMp3;

public final class MergeCloseListener implements View.OnClickListener {
    public final MergeMp3 activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public MergeCloseListener(MergeMp3 mergeMp3) {
        this.activity = mergeMp3;
    }
}
