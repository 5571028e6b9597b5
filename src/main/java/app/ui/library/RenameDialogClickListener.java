/*
 * Second step of renaming from the song-options menu: it swaps the menu for a form prefilled with
 * the current title. The form's Cancel only closes it, while Save hands the input, its error label
 * and the form itself to RenameClickListener.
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

/**
 * Replaces the song-options dialog with a rename dialog for one song; saving is handled by
 * RenameClickListener, cancelling by DismissDialogClickListener.
 */
public final class RenameDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SongAdapter adapter;
    public final SongModel song;

    public RenameDialogClickListener(SongAdapter adapter, Dialog dialog, SongModel song) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.song = song;
    }

    /**
     * Renames the song - Opens a dialog to enter the new song name
     */
    @Override public final void onClick(View v) {
        // The options menu is closed first so only the rename form is on screen.
        dialog.dismiss();
        // Same dialog style as the options menu, created on the adapter's context.
        final Dialog dialogRenameSong = new Dialog(adapter.context, R.style.Mp3EditorDialog);
        dialogRenameSong.setContentView(R.layout.rename_audio_dialog);
        final EditText etSongname = (EditText)dialogRenameSong.findViewById(R.id.filename);
        final TextView etSongnameError = (TextView)dialogRenameSong.findViewById(R.id.mp3CutnameError);
        final Button btnSave = (Button)dialogRenameSong.findViewById(R.id.save);
        Button btnCancel = (Button)dialogRenameSong.findViewById(R.id.cancel);
        btnCancel.setOnClickListener(new DismissDialogClickListener(dialogRenameSong));
        // Appending "" makes this a String even when getTitle() returns null, in which case the
        // field shows the text "null".
        etSongname.setText(song.getTitle() + "");
        btnSave.setOnClickListener(new RenameClickListener(adapter, etSongname, dialogRenameSong, adapter.context, song, etSongnameError));
        dialogRenameSong.show();
    }
}
