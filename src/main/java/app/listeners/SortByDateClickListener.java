/*
 * Sort option in Mp3Mixer's sort dialog: a click closes the dialog, then asks the mixer to re-sort
 * its songs newest first by date added. The text view and layout it was built with are passed
 * along to sortSongs.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Mixer;

public final class SortByDateClickListener implements View.OnClickListener {
    public final Mp3Mixer mixer;
    public final Dialog dialog;
    public final TextView textView;
    public final LinearLayout layout;

    public SortByDateClickListener(Mp3Mixer mixer, Dialog dialog, TextView textView, LinearLayout layout) {
        this.mixer = mixer;
        this.dialog = dialog;
        this.textView = textView;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // "date_added DESC" is passed as raw sort order text to sortSongs.
        mixer.sortSongs(textView, layout, "date_added DESC");
    }
}
