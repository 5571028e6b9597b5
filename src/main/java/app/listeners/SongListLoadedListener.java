package app.listeners;

import java.util.ArrayList;

import app.media.SongRepository;
import app.songs.ErrorCallback;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Once songs are loaded, reads the full list and shows it in the owning selector.
 */
public final class SongListLoadedListener implements ErrorCallback {
    public final SongSelector.SongLoadTask owner;

    public SongListLoadedListener(SongSelector.SongLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onSongsLoaded() {
        SongSelector songSelector = this.owner.songSelector;
        // Reads the list again from the repository instead of getting it from the callback.
        ArrayList<SongModel> songsList = SongRepository.getAllSongs(songSelector);
        songSelector.showSongs(songsList);
    }
}
