package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Mixer;

/**
 * Sort option in the song list dialog that orders songs newest year first.
 */
public final class SortByYearClickListener implements View.OnClickListener {
    public final Mp3Mixer mixer;
    public final Dialog dialog;
    public final TextView textView;
    public final LinearLayout layout;

    public SortByYearClickListener(Mp3Mixer mixer, Dialog dialog, TextView textView, LinearLayout layout) {
        this.mixer = mixer;
        this.dialog = dialog;
        this.textView = textView;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the list reloads, so the reload happens behind a closed
        // dialog.
        dialog.dismiss();
        // "year DESC" is passed as the sort order and names the column directly; the text must
        // match what sortSongs accepts.
        mixer.sortSongs(textView, layout, "year DESC");
    }
}
