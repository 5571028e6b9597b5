/*
 * Resets the pro song preview when the media player reaches the end. Progress updates stop, both
 * play flags clear, the time label and seek bar go back to zero, and the play icon comes back.
 */
package app.listeners;

import android.media.MediaPlayer;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

public final class PreviewCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SongPreviewProActivity activity;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The progress runnable is removed first so it cannot move the seek bar away from zero
        // after the reset below.
        activity.durationSeekBar.removeCallbacks(activity.progressRunnable);
        activity.playing = false;
        activity.wasPaused = false;
        activity.currentTimeTextView.setText(AppUtils.formatDuration(0L));
        activity.durationSeekBar.setProgress(0);
        activity.playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_play_player));
    }

    public PreviewCompletionListener(SongPreviewProActivity songPreviewProActivity) {
        this.activity = songPreviewProActivity;
    }
}
