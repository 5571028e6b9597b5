/*
 * Click handler that closes the song selector by calling finish on it.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

public final class SongSelectorCloseListener implements View.OnClickListener {
    public final SongSelector activity;

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

    public SongSelectorCloseListener(SongSelector activity) {
        this.activity = activity;
    }
}
