package app.listeners;

import android.media.AudioManager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedChangerActivity;

/**
 * Player event listener for the speed changer screen; only the play-state callback does work here,
 * the rest forward or ignore.
 */
public class SpeedChangerPlayerListener implements Player.EventListener {
    public final SpeedChangerActivity activity;

    public SpeedChangerPlayerListener(SpeedChangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    /**
     * When z is true, transient audio focus is requested for music so other apps pause or duck
     * while this player runs.
     */
    @Override
    public void onPlayerStateChanged(boolean z, int i) {
        if (z) {
            SpeedChangerActivity activity = this.activity;
            activity.audioManager.requestAudioFocus(activity.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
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
