/*
 * Moves the speed changer's ExoPlayer to the seek bar position while the user drags the bar.
 */
package app.listeners;

import android.widget.SeekBar;

import com.google.android.exoplayer2.SimpleExoPlayer;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedChangerActivity;

public class SpeedChangerSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SpeedChangerActivity activity;

    public SpeedChangerSeekListener(SpeedChangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes made by code, such as playback updates, are ignored so that they do not
        // trigger seeks.
        if (fromUser) {
            SimpleExoPlayer player = activity.player;
            if (player != null) {
                // Progress is used as a millisecond position in the current window, and nothing
                // happens while the player is null.
                player.seekTo(player.getCurrentWindowIndex(), progress);
            }
        }
    }

    /**
     * Required by the interface; the start and end of a drag need no action.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
