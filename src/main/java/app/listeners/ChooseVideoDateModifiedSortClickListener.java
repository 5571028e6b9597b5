/*
 * Dismisses the sort dialog and asks ChooseVideoActivity to re-sort by the MediaStore column
 * date_modified in descending order, so the newest videos come first. The label and container
 * given to the constructor go unchanged to setSortOrder.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;

public final class ChooseVideoDateModifiedSortClickListener implements View.OnClickListener {
    public final ChooseVideoActivity activity;
    public final Dialog dialog;
    public final TextView label;
    public final LinearLayout container;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The dialog is closed before the re-sort starts.
        activity.setSortOrder(label, container, "date_modified DESC");
    }

    public ChooseVideoDateModifiedSortClickListener(ChooseVideoActivity chooseVideoActivity, Dialog dialog, TextView label, LinearLayout container) {
        this.activity = chooseVideoActivity;
        this.dialog = dialog;
        this.label = label;
        this.container = container;
    }
}
