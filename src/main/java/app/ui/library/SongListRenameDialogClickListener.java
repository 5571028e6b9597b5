/*
 * Replaces the action sheet with a rename dialog. The sheet is dismissed, and a new dialog is
 * built from rename_audio_dialog with the field prefilled with the current title. Cancel just
 * dismisses the dialog. Save is handed to RenameSaveClickListener together with the field, the
 * dialog and its error view.
 */
package app.ui.library;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.DismissDialogClickListener;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class SongListRenameDialogClickListener implements View.OnClickListener{
    public final SongListAdapter adapter;
    public final Dialog dialog;
    public final SongModel song;

    public SongListRenameDialogClickListener(SongListAdapter adapter, Dialog dialog, SongModel song) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();

        // Initialize view items;
        final Dialog rename = new Dialog(adapter.context, R.style.Mp3EditorDialog);
        rename.setContentView(R.layout.rename_audio_dialog);

        final EditText nameView = rename.findViewById(R.id.filename);
        final TextView errorView = rename.findViewById(R.id.mp3CutnameError);
        final Button saveButton = rename.findViewById(R.id.save);
        final Button cancelButton = rename.findViewById(R.id.cancel);


        cancelButton.setOnClickListener(new DismissDialogClickListener(rename));
        // Concatenating with "" turns a null title into the text "null" instead of passing null to
        // setText.
        nameView.setText("" + song.getTitle());
        saveButton.setOnClickListener(new RenameSaveClickListener(adapter, nameView, rename, adapter.context, song, errorView));

        // SongMenuClickListener hides this entry on API 30 and up, so this path runs only on older
        // releases.
        rename.show();
    }
}
