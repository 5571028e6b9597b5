/*
 * Builds the delete confirmation shown from a song's action sheet. The adapter's context supplies
 * the dialog and all of its strings, and the song and row position are handed on to the callback
 * unchanged.
 */
package app.ui.library;

import android.app.Dialog;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import app.ui.dialogs.ConfirmDialog;

/**
 * Closes the action sheet and asks for confirmation before deleting. SongListDeleteSongCallback
 * does the actual delete.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final Dialog dialog;
    /**
     * This is the adapter index captured when the row was bound; it is passed through as is and
     * not looked up again.
     */
    public final int position;
    public final SongModel song;

    public DeleteClickListener(SongListAdapter adapter, Dialog dialog, int position, SongModel song) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        ConfirmDialog builder = new ConfirmDialog(adapter.context);
        builder.callback = new SongListDeleteSongCallback(adapter, song, position, adapter.context);
        builder.title = adapter.context.getResources().getString(R.string.delete_song);
        // The message ends with the song title and " ?", so a song titled Track 1 gives
        // "<delete_song_message> Track 1 ?".
        builder.message = adapter.context.getResources().getString(R.string.delete_song_message) + " " + song.getTitle() + " ?";
        builder.cancelText = adapter.context.getResources().getString(R.string.progress_dialog_cancel);
        builder.confirmText = adapter.context.getResources().getString(R.string.delete_label);
        builder.setCancelable(true);
        builder.show();
    }
}
