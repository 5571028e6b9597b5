/*
 * Forwards a tap on a song row to the list adapter's songListener, passing the song and position
 * captured when this listener was created.
 */
package app.ui.library;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class SongActionClickListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final SongModel song;
    public final int position;

    public SongActionClickListener(SongListAdapter adapter, SongModel song, int position) {
        this.adapter = adapter;
        this.song = song;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // songListener is read at tap time, so it must be set by then.
        adapter.songListener.onSongClicked(song, position);
    }
}
