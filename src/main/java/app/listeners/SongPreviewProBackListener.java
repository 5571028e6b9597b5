/*
 * Routes a click on the back control to SongPreviewProActivity.onBackPressed, the same path the
 * system back key takes.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

public final class SongPreviewProBackListener implements View.OnClickListener {
    public final SongPreviewProActivity activity;

    public SongPreviewProBackListener(SongPreviewProActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
