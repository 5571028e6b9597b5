/*
 * Opens a bottom sheet of song sort options for the mixer and marks the option that matches the
 * saved song sort order. Each option gets its own listener, which receives the mixer, the dialog,
 * its own text view and the sheet's layout, so it can close the sheet and apply its order. The
 * stored orders are sort clauses such as title_key or year DESC.
 */
package app.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Mixer;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

public final class SortByDialogListener implements View.OnClickListener {
    /**
     * The mixer provides both the context for the dialog and the settings that hold the current
     * sort order.
     */
    public final Mp3Mixer mixer;

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(mixer, R.style.Mp3EditorDialog);
        // The sheet sits at the foot of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(R.layout.sortby_action_dialog);
        // The size is applied after setContentView so it takes effect on the inflated layout.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This layout is passed to every row's listener together with the row itself.
        LinearLayout sortLayout = (LinearLayout) dialog.findViewById(R.id.SortByLayout);
        TextView titleAscView = (TextView) dialog.findViewById(R.id.AZTextView);
        TextView titleDescView = (TextView) dialog.findViewById(R.id.ZATextView);
        TextView artistView = (TextView) dialog.findViewById(R.id.ArtistTextView);
        TextView albumView = (TextView) dialog.findViewById(R.id.AlbumTextView);
        TextView yearView = (TextView) dialog.findViewById(R.id.YearTextView);
        TextView dateAddedView = (TextView) dialog.findViewById(R.id.DateAddedTextView);
        TextView dateModifiedView = (TextView) dialog.findViewById(R.id.DateModifiedTextView);
        // The saved order is read again for each comparison, and only an exact match checks a
        // radio. An unknown value leaves all seven rows unchecked.
        if (mixer.settings.getSongSortOrder().contentEquals("title_key")) {
            titleAscView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (mixer.settings.getSongSortOrder().contentEquals("title_key DESC")) {
            titleDescView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (mixer.settings.getSongSortOrder().contentEquals("artist")) {
            artistView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (mixer.settings.getSongSortOrder().contentEquals("album")) {
            albumView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (mixer.settings.getSongSortOrder().contentEquals("year DESC")) {
            yearView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (mixer.settings.getSongSortOrder().contentEquals("date_added DESC")) {
            dateAddedView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (mixer.settings.getSongSortOrder().contentEquals("date_modified DESC")) {
            dateModifiedView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        }
        // Each row has its own listener class: the ascending title row uses
        // MixerTitleClickListener and the descending row uses MixerSortListener. A change to one
        // sort order therefore goes in the matching class. Year, date added and date modified are
        // descending orders only.
        titleAscView.setOnClickListener(new MixerTitleClickListener(mixer, dialog, titleAscView, sortLayout));
        titleDescView.setOnClickListener(new MixerSortListener(mixer, dialog, titleDescView, sortLayout));
        artistView.setOnClickListener(new ArtistSortClickListener(mixer, dialog, artistView, sortLayout));
        albumView.setOnClickListener(new AlbumSortClickListener(mixer, dialog, albumView, sortLayout));
        yearView.setOnClickListener(new SortByYearClickListener(mixer, dialog, yearView, sortLayout));
        dateAddedView.setOnClickListener(new SortByDateClickListener(mixer, dialog, dateAddedView, sortLayout));
        dateModifiedView.setOnClickListener(new MixerSortByDateModifiedDialogListener(mixer, dialog, dateModifiedView, sortLayout));
        // The sheet is shown last, after every row has been marked and wired.
        dialog.show();
    }

    public SortByDialogListener(Mp3Mixer mixer) {
        this.mixer = mixer;
    }
}
