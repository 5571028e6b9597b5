package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

/**
 * Dismisses the dialog and sorts the songs by year, newest first.
 */
public final class SongSortByYearListener implements View.OnClickListener {
    public final SongSelector activity;
    public final Dialog dialog;
    public final TextView label;
    public final LinearLayout layout;

    @Override
    public final void onClick(View v) {
        SongSelector activity = this.activity;
        Dialog dialog = this.dialog;
        TextView textView = this.label;
        LinearLayout layout = this.layout;
        dialog.dismiss();
        // The order string is passed to the activity unchanged.
        activity.applySortOrder(textView, layout, "year DESC");
    }

    public SongSortByYearListener(SongSelector activity, Dialog dialog, TextView textView, LinearLayout layout) {
        this.activity = activity;
        this.dialog = dialog;
        this.label = textView;
        this.layout = layout;
    }
}
