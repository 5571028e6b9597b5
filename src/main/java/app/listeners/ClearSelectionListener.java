package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Mixer;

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
        // With nothing selected, the click does nothing.
        if (mixer.firstSongs.size() != 0) {
            for (int i = 0; i < mixer.mixList.size(); i++) {
                if (mixer.firstSongs.get(0).id == mixer.mixList.get(i).id) {
                    // Removing shifts later items down, so i steps back to check the item that
                    // moves into index i.
                    mixer.mixList.remove(i--);
                }
            }
            if (mixer.firstSongs != null) {
                mixer.firstSongs.clear();
            }
            mixer.firstTrackText.setText("");
        }
    }
}
