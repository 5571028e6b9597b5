/*
 * Handles the delete entry of a video's options dialog by closing it and showing a confirmation
 * dialog. Confirming runs a DeleteVideoCallback, which receives the confirmation dialog itself so
 * it can dismiss it after deleting. The title, prompt and button labels reuse the song deletion
 * strings.
 */
package app.ui.library;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.model.VideoFile;
import app.ui.dialogs.ConfirmDialog;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

public final class DeleteVideoClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final VideoFile video;
    public final int position;
    public final VideoAdapter adapter;

    public DeleteVideoClickListener(VideoAdapter adapter, Dialog dialog, int position, VideoFile video) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Context context = adapter.context;
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        // The callback gets confirmDialog before it is shown, so on older Android it can close the
        // dialog once the delete is done.
        confirmDialog.callback = new DeleteVideoCallback(adapter, video, position, confirmDialog);
        confirmDialog.title = context.getResources().getString(R.string.delete_song);
        // Builds "<prompt> <title> ?" from the video's title field.
        confirmDialog.message = context.getResources().getString(R.string.delete_song_message)
                + " " + video.title + " ?";
        confirmDialog.cancelText = context.getResources().getString(R.string.progress_dialog_cancel);
        confirmDialog.confirmText = context.getResources().getString(R.string.delete_label);
        confirmDialog.setCancelable(true);
        confirmDialog.show();
    }
}
