/*
 * Handles the descending-title option of the video sort dialog by closing the dialog and asking
 * the activity to sort by title in reverse order.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;

public final class ChooseVideoTitleDescSortClickListener implements View.OnClickListener {
    public final ChooseVideoActivity activity;
    public final Dialog dialog;
    public final TextView textView;
    public final LinearLayout layout;

    public ChooseVideoTitleDescSortClickListener(ChooseVideoActivity chooseVideoActivity, Dialog dialog, TextView textView, LinearLayout layout) {
        this.activity = chooseVideoActivity;
        this.dialog = dialog;
        this.textView = textView;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes first, and the text view and layout are passed on for setSortOrder to
        // update.
        dialog.dismiss();
        // "title DESC" is the sort order string given to setSortOrder, so titles are ordered from
        // last to first.
        activity.setSortOrder(textView, layout, "title DESC");
    }
}
