package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Mixer;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

/**
 * Builds the bottom sort sheet for the song list in the mixer.
 */
public final class SortByDialogListener implements View.OnClickListener {
    public final Mp3Mixer mixer;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Mp3Mixer mp3Mixer = this.mixer;
        Dialog dialog = new Dialog(mp3Mixer, R.style.Mp3EditorDialog);
        // Gravity 80 is Gravity.BOTTOM, so the sheet sits at the foot of the screen.
        dialog.getWindow().setGravity(80);
        dialog.setContentView(R.layout.sortby_action_dialog);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, applied after setContentView
        // so they take effect on the inflated layout.
        dialog.getWindow().setLayout(-1, -2);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.SortByLayout);
        TextView textView = (TextView) dialog.findViewById(R.id.AZTextView);
        TextView textView2 = (TextView) dialog.findViewById(R.id.ZATextView);
        TextView textView3 = (TextView) dialog.findViewById(R.id.ArtistTextView);
        TextView textView4 = (TextView) dialog.findViewById(R.id.AlbumTextView);
        TextView textView5 = (TextView) dialog.findViewById(R.id.YearTextView);
        TextView textView6 = (TextView) dialog.findViewById(R.id.DateAddedTextView);
        TextView textView7 = (TextView) dialog.findViewById(R.id.DateModifiedTextView);
        // The stored order is a SQL-style sort clause; exactly one option gets the checked radio.
        // An unknown value leaves every option unchecked.
        if (mp3Mixer.settings.getSongSortOrder().contentEquals("title_key")) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (mp3Mixer.settings.getSongSortOrder().contentEquals("title_key DESC")) {
            textView2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (mp3Mixer.settings.getSongSortOrder().contentEquals("artist")) {
            textView3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (mp3Mixer.settings.getSongSortOrder().contentEquals("album")) {
            textView4.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (mp3Mixer.settings.getSongSortOrder().contentEquals("year DESC")) {
            textView5.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (mp3Mixer.settings.getSongSortOrder().contentEquals("date_added DESC")) {
            textView6.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (mp3Mixer.settings.getSongSortOrder().contentEquals("date_modified DESC")) {
            textView7.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        }
        // Each option gets its own listener carrying the dialog and layout so it can dismiss the
        // sheet and update the selection.
        textView.setOnClickListener(new MixerTitleClickListener(mp3Mixer, dialog, textView, linearLayout));
        textView2.setOnClickListener(new MixerSortListener(mp3Mixer, dialog, textView2, linearLayout));
        textView3.setOnClickListener(new ArtistSortClickListener(mp3Mixer, dialog, textView3, linearLayout));
        textView4.setOnClickListener(new AlbumSortClickListener(mp3Mixer, dialog, textView4, linearLayout));
        textView5.setOnClickListener(new SortByYearClickListener(mp3Mixer, dialog, textView5, linearLayout));
        textView6.setOnClickListener(new SortByDateClickListener(mp3Mixer, dialog, textView6, linearLayout));
        textView7.setOnClickListener(new MixerSortByDateModifiedDialogListener(mp3Mixer, dialog, textView7, linearLayout));
        dialog.show();
    }

    public SortByDialogListener(Mp3Mixer mp3Mixer) {
        this.mixer = mp3Mixer;
    }
}
