package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

/**
 * Builds the sort sheet for videos by reusing the song sort layout.
 */
public final class VideoSortDialogClickListener implements View.OnClickListener {
    public final ChooseVideoActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChooseVideoActivity chooseVideoActivity = this.activity;
        Dialog dialog = new Dialog(chooseVideoActivity, R.style.Mp3EditorDialog);
        dialog.getWindow().setGravity(80);
        dialog.setContentView(R.layout.sortby_action_dialog);
        dialog.getWindow().setLayout(-1, -2);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.SortByLayout);
        TextView textView = (TextView) dialog.findViewById(R.id.AZTextView);
        TextView textView2 = (TextView) dialog.findViewById(R.id.ZATextView);
        TextView textView3 = (TextView) dialog.findViewById(R.id.ArtistTextView);
        TextView textView4 = (TextView) dialog.findViewById(R.id.AlbumTextView);
        TextView textView5 = (TextView) dialog.findViewById(R.id.YearTextView);
        TextView textView6 = (TextView) dialog.findViewById(R.id.DateAddedTextView);
        TextView textView7 = (TextView) dialog.findViewById(R.id.DateModifiedTextView);
        // The artist slot is relabelled as duration, because videos sort by length there.
        textView3.setText(chooseVideoActivity.getResources().getString(R.string.duration));
        // Album and year are hidden as they have no video counterpart; those rows get no listener
        // below.
        textView4.setVisibility(8);
        textView5.setVisibility(8);
        // Video orders use plain title, not title_key; an unmatched value leaves every option
        // unchecked.
        if (chooseVideoActivity.settings.getVideoSortOrder().contentEquals("title")) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (chooseVideoActivity.settings.getVideoSortOrder().contentEquals("title DESC")) {
            textView2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (chooseVideoActivity.settings.getVideoSortOrder().contentEquals("duration DESC")) {
            textView3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (chooseVideoActivity.settings.getVideoSortOrder().contentEquals("date_added DESC")) {
            textView6.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (chooseVideoActivity.settings.getVideoSortOrder().contentEquals("date_modified DESC")) {
            textView7.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        }
        // Each remaining option gets a listener carrying the dialog and layout so it can close the
        // sheet and mark its choice.
        textView.setOnClickListener(new ChooseVideoTitleAscSortClickListener(chooseVideoActivity, dialog, textView, linearLayout));
        textView2.setOnClickListener(new ChooseVideoTitleDescSortClickListener(chooseVideoActivity, dialog, textView2, linearLayout));
        textView3.setOnClickListener(new ChooseVideoDurationSortClickListener(chooseVideoActivity, dialog, textView3, linearLayout));
        textView6.setOnClickListener(new SortByDateAddedDialogListener(chooseVideoActivity, dialog, textView6, linearLayout));
        textView7.setOnClickListener(new ChooseVideoDateModifiedSortClickListener(chooseVideoActivity, dialog, textView7, linearLayout));
        dialog.show();
    }

    public VideoSortDialogClickListener(ChooseVideoActivity chooseVideoActivity) {
        this.activity = chooseVideoActivity;
    }
}
