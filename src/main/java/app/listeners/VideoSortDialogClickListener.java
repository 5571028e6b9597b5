/*
 * Opens the sort sheet for the video chooser, reusing the song sort layout. The artist row becomes
 * a duration row, the album and year rows are hidden, and the row matching the saved video sort
 * order is marked. Each of the five visible rows gets a listener that receives the activity, the
 * dialog, the row and the layout.
 */
package app.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

public final class VideoSortDialogClickListener implements View.OnClickListener {
    public final ChooseVideoActivity activity;

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(activity, R.style.Mp3EditorDialog);
        // As in the song sort sheet, gravity is set before setContentView and size after it,
        // giving a full-width sheet at the bottom whose height fits the rows.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(R.layout.sortby_action_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout sortByLayout = dialog.findViewById(R.id.SortByLayout);
        TextView azText = dialog.findViewById(R.id.AZTextView);
        TextView zaText = dialog.findViewById(R.id.ZATextView);
        // This view id belongs to the artist row, but here the row is relabelled and used for
        // duration.
        TextView durationText = dialog.findViewById(R.id.ArtistTextView);
        TextView albumText = dialog.findViewById(R.id.AlbumTextView);
        TextView yearText = dialog.findViewById(R.id.YearTextView);
        TextView dateAddedText = dialog.findViewById(R.id.DateAddedTextView);
        TextView dateModifiedText = dialog.findViewById(R.id.DateModifiedTextView);
        durationText.setText(activity.getResources().getString(R.string.duration));
        // The hidden rows get no listener below, so only five options can be chosen.
        albumText.setVisibility(View.GONE);
        yearText.setVisibility(View.GONE);
        // Video orders use title rather than title_key. A saved value that matches none of the
        // five leaves every row unchecked.
        if (activity.settings.getVideoSortOrder().contentEquals("title")) {
            azText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (activity.settings.getVideoSortOrder().contentEquals("title DESC")) {
            zaText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (activity.settings.getVideoSortOrder().contentEquals("duration DESC")) {
            durationText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (activity.settings.getVideoSortOrder().contentEquals("date_added DESC")) {
            dateAddedText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        } else if (activity.settings.getVideoSortOrder().contentEquals("date_modified DESC")) {
            dateModifiedText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        }
        azText.setOnClickListener(new ChooseVideoTitleAscSortClickListener(activity, dialog, azText, sortByLayout));
        zaText.setOnClickListener(new ChooseVideoTitleDescSortClickListener(activity, dialog, zaText, sortByLayout));
        // The duration row is the one marked when the saved order is duration DESC.
        durationText.setOnClickListener(new ChooseVideoDurationSortClickListener(activity, dialog, durationText, sortByLayout));
        dateAddedText.setOnClickListener(new SortByDateAddedDialogListener(activity, dialog, dateAddedText, sortByLayout));
        dateModifiedText.setOnClickListener(new ChooseVideoDateModifiedSortClickListener(activity, dialog, dateModifiedText, sortByLayout));
        // The sheet is shown only after all five visible rows are wired.
        dialog.show();
    }

    public VideoSortDialogClickListener(ChooseVideoActivity chooseVideoActivity) {
        this.activity = chooseVideoActivity;
    }
}
