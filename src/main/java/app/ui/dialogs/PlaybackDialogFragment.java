/*
 * Plays one song in a dialog fragment. withSong must be called before the view is created, because
 * onCreateView reads the song's title and path. onCreateView creates a MediaPlayer, prepares it
 * synchronously and starts it. run() then polls the player on a main-thread handler to move the
 * seek bar and swap the play/pause icon. Dragging the bar seeks the player. onDestroyView stops
 * the polling and releases the player.
 */
package app.ui.dialogs;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.storage.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Plays one song in a small dialog ("dialog_playback"): its title, a seek bar that follows the
 * playback and a play/pause button. The player is released when the dialog goes.
 */
public class PlaybackDialogFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Runnable {
    public SongModel song;
    public MediaPlayer player;
    public ImageView playPauseButton;
    public SeekBar seekBar;
    /**
     * Bound to the main looper, so every run() call posted here touches the views on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PlaybackDialogFragment withSong(SongModel song) {
        this.song = song;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_playback, container, false);
        ((TextView) view.findViewById(R.id.PlaybackTitleTextView)).setText(song.getTitle());
        playPauseButton = view.findViewById(R.id.PlaybackPlayImageView);
        seekBar = view.findViewById(R.id.PlaybackSeekBar);
        playPauseButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        player = AppUtils.createMediaPlayer(getContext());
        try {
            player.setDataSource(song.getPath());
            player.prepare();
            // The bar's max is the player's duration in milliseconds, so bar progress and seekTo
            // use the same unit.
            seekBar.setMax(player.getDuration());
            player.start();
            run();
        } catch (Exception e) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.wrong_warning), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    /** Play/pause. */
    @Override
    public void onClick(View v) {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        run();
    }

    /** Shows the position and the button for the current state, twice a second while playing. */
    @Override
    public void run() {
        // Clearing any pending call first keeps at most one poll queued, so repeated clicks do not
        // stack extra callbacks.
        handler.removeCallbacks(this);
        seekBar.setProgress(player.getCurrentPosition());
        playPauseButton.setImageResource(player.isPlaying() ? R.drawable.ic_paus_player : R.drawable.ic_play_player);
        if (player.isPlaying()) {
            // Polling ends once the player is paused or has finished. The next click calls run()
            // again and restarts it.
            handler.postDelayed(this, 500);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setProgress from run() also calls this method with fromUser false. Only real drags seek,
        // so the poll does not seek the player back to where it already is.
        if (fromUser) {
            player.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onDestroyView() {
        // The callbacks are removed before release, so a queued run() never queries a released
        // player.
        handler.removeCallbacks(this);
        player.release();
    }
}
