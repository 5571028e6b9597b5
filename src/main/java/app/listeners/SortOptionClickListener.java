package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

/**
 * Applies the Z to A title sort in the song selector and closes the sort sheet.
 */
public final class SortOptionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final LinearLayout layout;
    public final SongSelector songSelector;
    public final TextView titleView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SongSelector songSelector2 = this.songSelector;
        Dialog dialog2 = this.dialog;
        TextView textView = this.titleView;
        LinearLayout linearLayout = this.layout;
        // The sheet is dismissed before the sort is applied, so it closes even if reordering takes
        // time.
        dialog2.dismiss();
        songSelector2.applySortOrder(textView, linearLayout, "title_key DESC");
    }

    public SortOptionClickListener(SongSelector songSelector2, Dialog dialog2, TextView textView, LinearLayout linearLayout) {
        this.songSelector = songSelector2;
        this.dialog = dialog2;
        this.titleView = textView;
        this.layout = linearLayout;
    }
}
