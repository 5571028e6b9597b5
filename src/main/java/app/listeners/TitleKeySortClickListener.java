package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

/**
 * Sort-dialog option that orders songs by title_key.
 */
public final class TitleKeySortClickListener implements View.OnClickListener {
    public final SongSelector selector;
    public final Dialog dialog;
    public final TextView textView;
    public final LinearLayout layout;

    public TitleKeySortClickListener(SongSelector songSelector, Dialog dialog, TextView textView, LinearLayout linearLayout) {
        this.selector = songSelector;
        this.dialog = dialog;
        this.textView = textView;
        this.layout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // "title_key" is passed to applySortOrder as the sort key string and has to match a column
        // known to the query that consumes it.
        selector.applySortOrder(textView, layout, "title_key");
    }
}
