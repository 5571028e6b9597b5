/*
 * Handles the descending-title choice in the song selector's sort sheet. It closes the sheet and
 * asks the selector to apply the title_key DESC order, passing the tapped row and the sheet's
 * layout.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

public final class SortOptionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final LinearLayout layout;
    public final SongSelector songSelector;
    public final TextView titleView;

    @Override
    public final void onClick(View view) {
        // The sheet is dismissed before the order is applied.
        dialog.dismiss();
        songSelector.applySortOrder(titleView, layout, "title_key DESC");
    }

    public SortOptionClickListener(SongSelector songSelector, Dialog dialog, TextView titleView, LinearLayout layout) {
        this.songSelector = songSelector;
        this.dialog = dialog;
        this.titleView = titleView;
        this.layout = layout;
    }
}
