/*
 * Sort option in the mixer's sort dialog: on tap it closes the dialog and asks the mixer to
 * re-sort its songs by title key, descending, passing along this option's label and the dialog
 * layout.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Mixer;

public final class MixerSortListener implements View.OnClickListener {

    public final Mp3Mixer mixer;

    public final Dialog dialog;

    public final TextView label;

    public final LinearLayout layout;

    public MixerSortListener(Mp3Mixer mp3Mixer, Dialog dialog, TextView textView, LinearLayout linearLayout) {
        this.mixer = mp3Mixer;
        this.dialog = dialog;
        this.label = textView;
        this.layout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The order string is a column name plus a direction, the same form as the MediaStore
        // order strings compared in SortDialogOpener.
        mixer.sortSongs(label, layout, "title_key DESC");
    }
}
