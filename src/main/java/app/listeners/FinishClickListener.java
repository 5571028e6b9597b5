/*
 * Closes the video chooser when the bound view is tapped, by calling finish on the activity given
 * to the constructor.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final ChooseVideoActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public FinishClickListener(ChooseVideoActivity chooseVideoActivity) {
        this.activity = chooseVideoActivity;
    }
}
