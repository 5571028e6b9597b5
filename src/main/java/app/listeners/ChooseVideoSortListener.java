package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;

/**
 * Sort option in the video chooser dialog: it closes the dialog and sorts by most recently
 * modified.
 */
public final class ChooseVideoSortListener implements View.OnClickListener {
    public final ChooseVideoActivity activity;
    public final Dialog dialog;
    public final TextView label;
    public final LinearLayout container;

    @Override
    public final void onClick(View view) {
        ChooseVideoActivity chooseVideoActivity = this.activity;
        Dialog dialog2 = this.dialog;
        TextView textView = this.label;
        LinearLayout linearLayout = this.container;
        chooseVideoActivity.getClass();
        dialog2.dismiss();
        // MediaStore sort clause with the newest modification date first.
        chooseVideoActivity.setSortOrder(textView, linearLayout, "date_modified DESC");
    }

    public ChooseVideoSortListener(ChooseVideoActivity chooseVideoActivity, Dialog dialog2, TextView textView, LinearLayout linearLayout) {
        this.activity = chooseVideoActivity;
        this.dialog = dialog2;
        this.label = textView;
        this.container = linearLayout;
    }
}
