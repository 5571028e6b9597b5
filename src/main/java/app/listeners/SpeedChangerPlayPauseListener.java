/*
 * Toggles playback on SpeedChangerActivity from one button, with three cases. With no player yet,
 * it starts playback; a paused player resumes; a playing one is paused through pausePlayer.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedChangerActivity;

public final class SpeedChangerPlayPauseListener implements View.OnClickListener {
    public final SpeedChangerActivity activity;

    public SpeedChangerPlayPauseListener(SpeedChangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.player != null) {
            if (activity.paused) {
                // resume playback and restart progress updates
                activity.playPauseView.setImageResource(R.drawable.ic_paus_player);
                activity.player.setPlayWhenReady(true);
                // Clearing paused here makes the next click take the pausePlayer branch.
                activity.paused = false;
                // The 10 ms delay schedules progressUpdater on the seek bar's queue instead of
                // running it inside the click.
                activity.progressSeekBar.postDelayed(activity.progressUpdater, 10L);
            } else {
                activity.pausePlayer();
            }
        } else {
            activity.startPlayback();
        }
    }
}
