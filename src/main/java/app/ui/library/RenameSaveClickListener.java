/*
 * Saves a name typed into the rename dialog. A blank name keeps the dialog open with an error.
 * Otherwise the dialog closes, AppUtils renames the song by id and path, and the adapter rescans
 * that path with the new title so the list can refresh.
 */
package app.ui.library;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import app.callbacks.SongChangeCallback;
import app.storage.AppUtils;

public final class RenameSaveClickListener implements View.OnClickListener{
    public final SongListAdapter adapter;
    public final EditText nameField;
    public final Dialog dialog;
    public final Context context;
    public final SongModel song;
    public final TextView errorView;

    public RenameSaveClickListener(SongListAdapter adapter, EditText nameField, Dialog dialog, Context context, SongModel song, TextView errorView) {
        this.adapter = adapter;
        this.nameField = nameField;
        this.dialog = dialog;
        this.context = context;
        this.song = song;
        this.errorView = errorView;
    }

    @Override
    public final void onClick(View view) {
        // Trimming makes input of only spaces count as empty: "   " becomes "" and takes the error
        // branch.
        final String name = this.nameField.getText().toString().trim();
        if (name.length() != 0) {
            // The dialog is dismissed before the rename is tried, so it is gone whether or not the
            // rename succeeds.
            dialog.dismiss();
            try {
                AppUtils.renameSong(context, name, song.id, song.getPath());
                // This runs only after renameSong returns normally, using the path read from the
                // song at this point.
                adapter.updateSongTitle(name, song.getPath());
            } catch (Exception exception) {
                // On failure, the rename is tried once more. A second exception is only logged,
                // and the error listener is still notified.
                try {
                    AppUtils.renameSong(context, name, song.id, song.getPath());
                } catch (Exception retryException) {
                    retryException.printStackTrace();
                }
                SongChangeCallback errorListener = adapter.errorListener;
                if (errorListener != null) {
                    errorListener.onError();
                }
            }
        } else {
            // Prefixes "* " to the required-field text and moves focus back to the field so the
            // user can type a name.
            errorView.setText("* " + context.getResources().getString(R.string.required_field));
            nameField.requestFocus();
        }
    }
}
