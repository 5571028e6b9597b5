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

    public SortByYearClickListener(Mp3Mixer mp3Mixer, Dialog dialog, TextView textView, LinearLayout linearLayout) {
        this.mixer = mp3Mixer;
        this.dialog = dialog;
        this.textView = textView;
        this.layout = linearLayout;
    }

    public final void onClick(View view) {
        Mp3Mixer mp3Mixer = this.mixer;
        Dialog dialog = this.dialog;
        TextView textView = this.textView;
        LinearLayout linearLayout = this.layout;
        // The dialog is dismissed before the list reloads, so the reload happens behind a closed
        // dialog.
        dialog.dismiss();
        // "year DESC" is passed as the sort order and names the column directly; the text must
        // match what sortSongs accepts.
        mp3Mixer.sortSongs(textView, linearLayout, "year DESC");
    }
}
