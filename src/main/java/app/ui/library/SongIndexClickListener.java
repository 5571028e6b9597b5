package app.ui.library;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Opens the same options sheet as the play control, for taps on the index view.
 */
public final class SongIndexClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final SongModel song;
    public final int position;

    public SongIndexClickListener(SongAdapter adapter, SongModel song, int position) {
        this.adapter = adapter;
        this.song = song;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.showSongOptions(song, position);
    }
}
