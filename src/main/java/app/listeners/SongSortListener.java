/*
 * Date-added option of the song selector's sort dialog: on tap it closes the dialog and applies
 * newest-first ordering by date_added.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

public final class SongSortListener implements View.OnClickListener {

    public final SongSelector selector;

    public final Dialog dialog;

    public final TextView label;

    public final LinearLayout layout;

    public SongSortListener(SongSelector selector, Dialog dialog, TextView label, LinearLayout layout) {
        this.selector = selector;
        this.dialog = dialog;
        this.label = label;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The string equals MediaStore DATE_ADDED plus " DESC", the value SortDialogOpener
        // compares to mark this option when the dialog opens again.
        selector.applySortOrder(label, layout, "date_added DESC");
    }
}
