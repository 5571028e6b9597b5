package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Mixer;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;

/**
 * Removes the first selected song from the mixer list and clears the whole selection.
 */
public final class ClearSelectionListener implements View.OnClickListener {
    public final Mp3Mixer mixer;

    public ClearSelectionListener(Mp3Mixer mp3Mixer) {
        this.mixer = mp3Mixer;
    }

    @Override
    public final void onClick(View view) {
        Mp3Mixer mixer = this.mixer;
        // With nothing selected, the click does nothing.
        if (mixer.selectedSongs.size() != 0) {
            for (int i = 0; i < mixer.songs.size(); i++) {
                if (mixer.selectedSongs.get(0).id == mixer.songs.get(i).id) {
                    // Removing inside the forward loop shifts later items down, so the item right
                    // after a removed one is skipped.
                    mixer.songs.remove(i);
                }
            }
            ArrayList<SongModel> arrayList = mixer.selectedSongs;
            if (arrayList != null) {
                arrayList.clear();
            }
            mixer.selectionTextView.setText("");
        }
    }
}
