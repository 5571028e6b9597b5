/*
 * Builds the song selector's sort-by dialog and shows it as a full-width sheet at the bottom of
 * the screen. It reads the saved sort order from the selector's settings and marks the matching
 * option with a checked radio icon. Each of the seven options gets its own listener, which applies
 * one order to the selector and receives the dialog, the option's label and the layout.
 */
package app.listeners;

import android.app.Dialog;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

public final class SortDialogOpener implements View.OnClickListener {

    public final SongSelector selector;

    public SortDialogOpener(SongSelector songSelector) {
        this.selector = songSelector;
    }

    @Override
    public final void onClick(View view) {
        // The selector serves as the dialog's context.
        Dialog dialog = new Dialog(selector, R.style.Mp3EditorDialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(R.layout.sortby_action_dialog);
        // Width set to match the parent and height set to wrap the content give a strip across the
        // bottom.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.SortByLayout);
        TextView txtAZ = (TextView) dialog.findViewById(R.id.AZTextView);
        TextView txtZA = (TextView) dialog.findViewById(R.id.ZATextView);
        TextView txtArtist = (TextView) dialog.findViewById(R.id.ArtistTextView);
        TextView txtAlbum = (TextView) dialog.findViewById(R.id.AlbumTextView);
        TextView txtYear = (TextView) dialog.findViewById(R.id.YearTextView);
        TextView textViewDated = (TextView) dialog.findViewById(R.id.DateAddedTextView);
        TextView dateModifiedTextView = (TextView) dialog.findViewById(R.id.DateModifiedTextView);

        // These strings must match exactly what each option listener passes to applySortOrder; an
        // unknown value leaves no option marked.
        if (selector.settings.getSongSortOrder().contentEquals(MediaStore.Audio.AudioColumns.TITLE_KEY)) {
            // Only one branch can match, so at most one option shows the checked icon; this code
            // leaves the other options' drawables as they are.
            txtAZ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (selector.settings.getSongSortOrder().contentEquals("title_key DESC")) {
            txtZA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (selector.settings.getSongSortOrder().contentEquals(MediaStore.Audio.AudioColumns.ARTIST)) {
            txtArtist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (selector.settings.getSongSortOrder().contentEquals(MediaStore.Audio.AudioColumns.ALBUM)) {
            txtAlbum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (selector.settings.getSongSortOrder().contentEquals("year DESC")) {
            txtYear.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (selector.settings.getSongSortOrder().contentEquals(MediaStore.Audio.AudioColumns.DATE_ADDED + " DESC")) {
            textViewDated.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (selector.settings.getSongSortOrder().contentEquals(MediaStore.Audio.AudioColumns.DATE_MODIFIED + " DESC")) {
            dateModifiedTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        }
        // Each listener gets the selector, the dialog to dismiss, its own label and the common
        // layout, the same as SongSortListener uses them.
        txtAZ.setOnClickListener(new TitleKeySortClickListener(selector, dialog, txtAZ, layout));
        txtZA.setOnClickListener(new SortOptionClickListener(selector, dialog, txtZA, layout));
        txtArtist.setOnClickListener(new SongSelectorArtistListener(selector, dialog, txtArtist, layout));
        txtAlbum.setOnClickListener(new SongSelectorAlbumSortListener(selector, dialog, txtAlbum, layout));
        txtYear.setOnClickListener(new SongSortByYearListener(selector, dialog, txtYear, layout));
        textViewDated.setOnClickListener(new SongSortListener(selector, dialog, textViewDated, layout));
        dateModifiedTextView.setOnClickListener(new SortByDateModifiedDialogListener(selector, dialog, dateModifiedTextView, layout));
        // The dialog is shown only after every option has a listener, so every option is already
        // wired when the dialog appears.
        dialog.show();
    }
}
