/*
 * Closes the sort dialog and asks Mp3Mixer to reorder its song list by artist, using the label and
 * container the listener was built with.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Mixer;

public final class ArtistSortClickListener implements View.OnClickListener {
    public final Mp3Mixer mp3Mixer;
    public final Dialog dialog;
    public final TextView label;
    public final LinearLayout container;
    public ArtistSortClickListener(Mp3Mixer mixer, Dialog dialog, TextView label, LinearLayout container) {
        this.mp3Mixer = mixer;
        this.dialog = dialog;
        this.label = label;
        this.container = container;
    }
    @Override
    public final void onClick(View view) {
        // The dialog is closed first, so it is gone before the re-sort runs.
        dialog.dismiss();

        // The key "artist" picks the sort field; the album listener differs only in this string.
        mp3Mixer.sortSongs(label, container, "artist");
    }
}
