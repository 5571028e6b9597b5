package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Mixer;

/**
 * Sort option that lists the most recently added songs first.
 */
public final class SortByDateClickListener implements View.OnClickListener {
    public final Mp3Mixer mixer;
    public final Dialog dialog;
    public final TextView textView;
    public final LinearLayout layout;

    public SortByDateClickListener(Mp3Mixer mp3Mixer, Dialog dialog, TextView textView, LinearLayout linearLayout) {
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
        // The dialog closes before the reload starts.
        dialog.dismiss();
        // "date_added DESC" is passed as raw sort order text to sortSongs.
        mp3Mixer.sortSongs(textView, linearLayout, "date_added DESC");
    }
}
