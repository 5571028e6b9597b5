package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.listener;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Told when a song row is tapped.
 */
public interface OnSongClickListener {
    /**
     * Gets the tapped song together with its row position.
     */
    void onSongClicked(SongModel song, int position);
}
