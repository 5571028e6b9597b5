/*
 * Sort option in the song selector's sort dialog. It closes the dialog, then asks the activity to
 * re-sort with the ordering string "year DESC", so the largest year comes first, passing along the
 * label and layout it was built with.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

public final class SongSortByYearListener implements View.OnClickListener {
    public final SongSelector activity;
    public final Dialog dialog;
    public final TextView label;
    public final LinearLayout layout;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        activity.applySortOrder(label, layout, "year DESC");
    }

    public SongSortByYearListener(SongSelector activity, Dialog dialog, TextView label, LinearLayout layout) {
        this.activity = activity;
        this.dialog = dialog;
        this.label = label;
        this.layout = layout;
    }
}
