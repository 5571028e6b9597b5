/*
 * Sort-option handler for SongSelector: a click closes the dialog, then calls applySortOrder with
 * "date_modified DESC" (latest modification first), along with the label and container given at
 * construction.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

public final class SortByDateModifiedDialogListener implements View.OnClickListener {
    public final SongSelector selector;
    public final Dialog dialog;
    public final TextView label;
    public final LinearLayout container;

    public SortByDateModifiedDialogListener(SongSelector selector, Dialog dialog, TextView label, LinearLayout container) {
        this.selector = selector;
        this.dialog = dialog;
        this.label = label;
        this.container = container;
    }

    @Override
    public final void onClick(View v) {
        // Dismissal comes first, so the dialog is already closed when the re-sort runs.
        dialog.dismiss();
        selector.applySortOrder(label, container, "date_modified DESC");
    }
}
