/*
 * Closes a song's options dialog and opens a playback dialog fragment for that song through the
 * hosting activity's support fragment manager. Any failure while creating or showing the fragment
 * is logged, not rethrown.
 */
package app.ui.library;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.dialogs.PlaybackDialogFragment;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class PlaybackDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SongModel song;
    public final SongAdapter adapter;

    public PlaybackDialogClickListener(SongAdapter adapter, Dialog dialog, SongModel song) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        try {
            androidx.fragment.app.DialogFragment playbackDialog = new PlaybackDialogFragment().withSong(song);
            // The adapter's context must be a FragmentActivity; otherwise the cast throws and the
            // catch below logs it.
            FragmentManager manager = ((androidx.fragment.app.FragmentActivity) adapter.context).getSupportFragmentManager();
            // Passing a transaction lets show add the fragment under the tag dialog_playback and
            // commit it.
            playbackDialog.show(manager.beginTransaction(), "dialog_playback");
        } catch (Exception e) {
            Log.e("LOG_TAG", "exception", e);
        }
    }
}
