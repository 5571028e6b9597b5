/*
 * Click handler that closes a sort-choice dialog and asks the song selector to reorder by artist,
 * passing along the tapped text view and the list container. All four references are set once in
 * the constructor and only read on click.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

public final class SongSelectorArtistListener implements View.OnClickListener {
    public final Dialog dialog;
    public final LinearLayout container;
    public final SongSelector songSelector;
    public final TextView artistView;

    public SongSelectorArtistListener(SongSelector songSelector, Dialog dialog,TextView artistView,
                                      LinearLayout container){
        this.songSelector = songSelector;
        this.dialog = dialog;
        this.artistView = artistView;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before sorting so the dialog is already closing while the list reorders.
        dialog.dismiss();
        // The key string "artist" must match a key that applySortOrder recognises.
        songSelector.applySortOrder(artistView,container,"artist");
    }
}
