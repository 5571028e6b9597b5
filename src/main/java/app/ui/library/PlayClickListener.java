/*
 * Opens playback for one song from its action sheet. The sheet is dismissed first, then a
 * PlaybackDialogFragment carrying the song is shown through the activity's support fragment
 * manager under the tag "dialog_playback".
 */
package app.ui.library;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import app.ui.dialogs.PlaybackDialogFragment;

public final class PlayClickListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final Dialog dialog;
    public final SongModel song;

    public PlayClickListener(SongListAdapter adapter, Dialog dialog, SongModel song) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        try {
            androidx.fragment.app.DialogFragment fragment = new PlaybackDialogFragment().withSong(song);
            // The adapter's context must be a FragmentActivity; if the cast or show throws, the
            // exception is only logged and no playback dialog appears.
            FragmentManager fm = ((androidx.fragment.app.FragmentActivity) adapter.context).getSupportFragmentManager();
            fragment.show(fm.beginTransaction(), "dialog_playback");
        } catch (Exception e) {
            Log.e("LOG_TAG", "exception", e);
        }
    }
}
