package app.ui.library;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Opens the options sheet for the bound song and position when its row or menu button is tapped.
 */
public final class SongOptionsClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final SongModel song;
    /**
     * Captured when the row is bound and passed on unchanged with the song.
     */
    public final int position;

    public SongOptionsClickListener(SongAdapter adapter, SongModel song, int position) {
        this.adapter = adapter;
        this.song = song;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The sheet gets both the song and its row index.
        adapter.showSongOptions(song, position);
    }
}
