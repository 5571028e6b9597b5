package app.listeners;

import android.app.Dialog;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

/**
 * Shows the sort dialog at the bottom of the screen, marks the current choice and wires one
 * listener per option.
 */
public final class SortDialogOpener implements View.OnClickListener {

    public final SongSelector selector;

    public SortDialogOpener(SongSelector songSelector) {
        this.selector = songSelector;
    }

    @Override
    public final void onClick(View view) {
        final SongSelector songSelector = selector;
        songSelector.getClass();
        Dialog dialog = new Dialog(songSelector, R.style.Mp3EditorDialog);
        // Gravity 80 is Gravity.BOTTOM.
        dialog.getWindow().setGravity(80);
        dialog.setContentView(R.layout.sortby_action_dialog);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        dialog.getWindow().setLayout(-1, -2);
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
        if (selector.counterStore.getSongSortOrder().contentEquals(MediaStore.Audio.AudioColumns.TITLE_KEY)) {
            txtAZ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (selector.counterStore.getSongSortOrder().contentEquals("title_key DESC")) {
            txtZA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (selector.counterStore.getSongSortOrder().contentEquals(MediaStore.Audio.AudioColumns.ARTIST)) {
            txtArtist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (selector.counterStore.getSongSortOrder().contentEquals(MediaStore.Audio.AudioColumns.ALBUM)) {
            txtAlbum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (selector.counterStore.getSongSortOrder().contentEquals("year DESC")) {
            txtYear.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (selector.counterStore.getSongSortOrder().contentEquals(MediaStore.Audio.AudioColumns.DATE_ADDED + " DESC")) {
            textViewDated.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (selector.counterStore.getSongSortOrder().contentEquals(MediaStore.Audio.AudioColumns.DATE_MODIFIED + " DESC")) {
            dateModifiedTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        }
        // Each listener gets the same dialog and layout so it can close the dialog and update the
        // list.
        txtAZ.setOnClickListener(new TitleKeySortClickListener(songSelector, dialog, txtAZ, layout));
        txtZA.setOnClickListener(new SortOptionClickListener(songSelector, dialog, txtZA, layout));
        txtArtist.setOnClickListener(new SongSelectorArtistListener(songSelector, dialog, txtArtist, layout));
        txtAlbum.setOnClickListener(new AlbumSortClickListener2(songSelector, dialog, txtAlbum, layout));
        txtYear.setOnClickListener(new SongSortByYearListener(songSelector, dialog, txtYear, layout));
        textViewDated.setOnClickListener(new SongSortListener(songSelector, dialog, textViewDated, layout));
        dateModifiedTextView.setOnClickListener(new SortByDateModifiedDialogListener(songSelector, dialog, dateModifiedTextView, layout));
        dialog.show();
    }
}
