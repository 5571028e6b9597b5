/*
 * Sort-option handler for ChooseVideoActivity: a click closes the dialog, then calls setSortOrder
 * with "date_added DESC" (newest additions first), along with the label and container given at
 * construction.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;

public final class SortByDateAddedDialogListener implements View.OnClickListener {
    public final ChooseVideoActivity activity;
    public final Dialog dialog;
    public final TextView label;
    public final LinearLayout container;

    public SortByDateAddedDialogListener(ChooseVideoActivity activity, Dialog dialog, TextView label, LinearLayout container) {
        this.activity = activity;
        this.dialog = dialog;
        this.label = label;
        this.container = container;
    }

    @Override
    public final void onClick(View v) {
        // Dismissal comes first, so the dialog is already closed when the re-sort work starts.
        dialog.dismiss();
        activity.setSortOrder(label, container, "date_added DESC");
    }
}
