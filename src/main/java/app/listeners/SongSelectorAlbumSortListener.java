package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

/**
 * Sort-dialog option that dismisses the dialog and re-sorts the song list by album.
 */
public final class SongSelectorAlbumSortListener implements View.OnClickListener {
    public final SongSelector selector;
    /**
     * This is the sort dialog the option belongs to; every click closes it.
     */
    public final Dialog dialog;
    public final TextView textView;
    public final LinearLayout layout;

    /**
     * textView and layout are not used here; they are only handed to applySortOrder with the key.
     */
    public SongSelectorAlbumSortListener(SongSelector selector, Dialog dialog, TextView textView, LinearLayout layout) {
        this.selector = selector;
        this.dialog = dialog;
        this.textView = textView;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before sorting, so it closes even if applySortOrder throws.
        dialog.dismiss();
        // "album" is handed to applySortOrder as the sort key string.
        selector.applySortOrder(textView, layout, "album");
    }
}
