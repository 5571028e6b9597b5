/*
 * Click handler that forwards a tap to the song preview activity's onBackPressed, so the view
 * behaves like the system Back button there.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

public final class SongPreviewBackListener implements View.OnClickListener {
    public final SongPreviewActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }

    public SongPreviewBackListener(SongPreviewActivity activity) {
        this.activity = activity;
    }
}
