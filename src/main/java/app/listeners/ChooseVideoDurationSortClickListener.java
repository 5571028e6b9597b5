/*
 * Handles the duration option of the video sort dialog by closing the dialog and asking the
 * activity to sort by duration in descending order.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;

public final class ChooseVideoDurationSortClickListener implements View.OnClickListener {
    public final ChooseVideoActivity activity;
    public final Dialog dialog;
    public final TextView textView;
    public final LinearLayout layout;

    public ChooseVideoDurationSortClickListener(ChooseVideoActivity chooseVideoActivity, Dialog dialog, TextView textView, LinearLayout linearLayout) {
        this.activity = chooseVideoActivity;
        this.dialog = dialog;
        this.textView = textView;
        this.layout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes before the list is re-sorted. The text view and layout are only passed
        // through for setSortOrder to update.
        dialog.dismiss();
        // "duration DESC" is the sort order string given to setSortOrder, with the longest videos
        // first.
        activity.setSortOrder(textView, layout, "duration DESC");
    }
}
