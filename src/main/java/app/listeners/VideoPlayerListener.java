package app.listeners;

import android.media.AudioManager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

/**
 * Player event listener for the video-to-audio screen; only the play-state callback has its own
 * logic.
 */
public class VideoPlayerListener implements Player.EventListener {
    public final VideoToAudioActivity activity;

    public VideoPlayerListener(VideoToAudioActivity videoToAudioActivity) {
        this.activity = videoToAudioActivity;
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    /**
     * When z is true, transient music audio focus is requested, using the activity's focus
     * listener, so other audio pauses while the video plays.
     */
    @Override
    public void onPlayerStateChanged(boolean z, int i) {
        if (z) {
            VideoToAudioActivity videoToAudioActivity = this.activity;
            videoToAudioActivity.audioManager.requestAudioFocus(videoToAudioActivity.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    @Override
    public void onLoadingChanged(boolean z) {
    }

    @Override
    public void onPositionDiscontinuity(int i) {
        Player.EventListener.super.onPositionDiscontinuity(i);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray selection) {
    }

    @Override
    public void onIsPlayingChanged(boolean z) {
        Player.EventListener.super.onIsPlayingChanged(z);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters value) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean z) {
        Player.EventListener.super.onShuffleModeEnabledChanged(z);
    }

    @Override
    public void onRepeatModeChanged(int i) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException value) {
    }

    @Override
    public void onTimelineChanged(Timeline value, int i) {
        Player.EventListener.super.onTimelineChanged(value, i);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(i);
    }
}
