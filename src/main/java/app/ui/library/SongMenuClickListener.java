/*
 * Opens the bottom action sheet for one song row. It builds a dialog from song_action_dialog,
 * pinned to the bottom of the screen at full width, and wires each entry to its own listener.
 * Every listener gets this same dialog so it can dismiss the sheet before acting. Only the delete
 * listener receives the position, which it needs to remove the row.
 */
package app.ui.library;

import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class SongMenuClickListener implements View.OnClickListener{
    public final SongListAdapter adapter;
    public final SongModel song;
    public final int position;

    public SongMenuClickListener(SongListAdapter adapter, SongModel song, int position) {
        this.adapter = adapter;
        this.song = song;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(adapter.context, R.style.Mp3EditorDialog);
        // The window is pinned to the bottom and sized to full width with wrapped height, which
        // gives the dialog its sheet-like look.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(R.layout.song_action_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //Initialize view items;
        TextView playSongTextView = dialog.findViewById(R.id.PlaySongTextView);
        TextView ringtoneTextView = dialog.findViewById(R.id.RingtoneTextView);
        View renameLineView = dialog.findViewById(R.id.renameLineView);
        TextView notificationTextView = dialog.findViewById(R.id.NotificationTextView);
        TextView alarmTextView = dialog.findViewById(R.id.AlarmTextView);
        TextView deleteTextView = dialog.findViewById(R.id.DeleteTextView);
        TextView shareTextView = dialog.findViewById(R.id.ShareTextView);
        TextView renameTextView = dialog.findViewById(R.id.RenameTextView);

        playSongTextView.setOnClickListener(new PlayClickListener(adapter, dialog, song));
        renameTextView.setOnClickListener(new SongListRenameDialogClickListener(adapter, dialog, song));
        ringtoneTextView.setOnClickListener(new SongListRingtoneClickListener(adapter, dialog, song));
        notificationTextView.setOnClickListener(new SongListNotificationClickListener(adapter, dialog, song));
        alarmTextView.setOnClickListener(new SongListAlarmClickListener(adapter, dialog, song));
        // This is the position captured when the row was bound, not looked up again at tap time.
        deleteTextView.setOnClickListener(new DeleteClickListener(adapter, dialog, position, song));
        shareTextView.setOnClickListener(new SongListShareClickListener(adapter, dialog, song));
        // On API 30 and up both the rename entry and its divider line are hidden, so rename is
        // offered only on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            renameTextView.setVisibility(View.GONE);
            renameLineView.setVisibility(View.GONE);
        }
        // The dialog is shown only after every entry has its listener attached.
        dialog.show();
    }
}
