/*
 * Confirm handler of the rename dialog. It trims the typed name. An empty result shows a
 * required-field error and keeps the dialog open. A non-empty name closes the dialog, renames the
 * song through AppUtils, and updates its title in the adapter, which finds the song by its path.
 */
package app.ui.library;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.storage.AppUtils;
import app.callbacks.SongChangeCallback;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class RenameClickListener implements View.OnClickListener {

    public final EditText input;
    public final Dialog dialog;
    public final Context context;
    public final SongModel song;
    public final SongAdapter adapter;
    public final TextView errorView;

    public RenameClickListener(SongAdapter adapter, EditText input, Dialog dialog,
                               Context context, SongModel song, TextView errorView){
        this.adapter = adapter;
        this.input = input;
        this.dialog = dialog;
        this.context = context;
        this.song = song;
        this.errorView = errorView;
    }

    @Override
    public void onClick(View view) {
        // Trimming makes input of only spaces count as empty; for example "  " becomes "" and
        // takes the error branch.
        String name = input.getText().toString().trim();
        if (name.length() != 0) {
            // Closed before renaming, so the dialog is gone even if the rename fails.
            dialog.dismiss();
            try {
                AppUtils.renameSong(context, name, song.getId(), song.path);
                // Only reached when renameSong returns normally; the adapter finds the song by its
                // path, not by position.
                adapter.updateSongTitle(name, song.getPath());
            } catch (Exception e) {
                // On failure the rename is attempted a second time (a second failure is only
                // logged), then the error callback, if set, is notified; the list name is not
                // updated.
                try {
                    AppUtils.renameSong(context, name, song.getId(), song.path);
                } catch (Exception retryException) {
                    retryException.printStackTrace();
                }
                // When scanListener is null the failure passes silently, apart from any logged
                // retry error.
                SongChangeCallback errorCallback = adapter.scanListener;
                if (errorCallback != null) {
                    errorCallback.onError();
                }
            }
        } else {
            // The error text is an asterisk plus the required-field string; the dialog stays open
            // for another try.
            errorView.setText("* " + context.getResources().getString(R.string.required_field));
            input.requestFocus();
        }
    }
}
