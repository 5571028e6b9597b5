/*
 * Handles the delete entry of a song's options dialog. It closes that dialog and opens a
 * confirmation dialog whose texts come from string resources. The confirm action is a
 * DeleteSongCallback built from the same adapter, song and position, so nothing is deleted here.
 */
package app.ui.library;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ui.dialogs.ConfirmDialog;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class DeleteSongClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SongModel song;
    public final int position;
    public final SongAdapter adapter;

    public DeleteSongClickListener(SongAdapter adapter, Dialog dialog, int position, SongModel song) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        // The options dialog is closed first so that only the confirmation stays on screen.
        dialog.dismiss();
        Context context = adapter.context;
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.callback = new DeleteSongCallback(adapter, song, position, context);
        confirmDialog.title = context.getResources().getString(R.string.delete_song);
        // The message is the resource prompt, a space, the title and " ?"; for a song titled Intro
        // it reads "<prompt> Intro ?".
        confirmDialog.message = context.getResources().getString(R.string.delete_song_message)
                + " " + song.getTitle() + " ?";
        confirmDialog.cancelText = context.getResources().getString(R.string.progress_dialog_cancel);
        confirmDialog.confirmText = context.getResources().getString(R.string.delete_label);
        // Lets the back press dismiss the confirmation without choosing either button.
        confirmDialog.setCancelable(true);
        confirmDialog.show();
    }
}
