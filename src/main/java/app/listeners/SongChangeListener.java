package app.listeners;

import java.util.ArrayList;

import app.media.SongRepository;
import app.storage.AppUtils;
import app.callbacks.SongChangeCallback;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Once a song change has finished, reads the full list again and shows it in the owning selector.
 */
public final class SongChangeListener implements SongChangeCallback {
    public final SongSelector.SongLoadTask owner;

    public SongChangeListener(SongSelector.SongLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        // The selector is reached through the load task that owns this listener, on both success
        // and error.
        SongSelector songSelector = this.owner.songSelector;
        // Reads the list again from the repository instead of getting it from the callback.
        ArrayList<SongModel> songsList = SongRepository.getAllSongs(songSelector);
        // The whole list is replaced, so the completed change shows without tracking which rows
        // changed.
        songSelector.updateSongs(songsList);
    }

    /** A rename that failed leaves the list as it is and says so. */
    @Override
    public final void onError() {
        SongSelector songSelector = this.owner.songSelector;
        // The null third argument is passed to showWarningDialog as is.
        AppUtils.showWarningDialog(songSelector, songSelector.getResources().getString(R.string.wrong_warning), null);
    }
}
