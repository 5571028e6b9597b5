package app.listeners;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioVolumeActivity;

/**
 * Player event hooks for the volume screen; only the play-state change does work, the rest are
 * empty or pass to defaults.
 */
public class PlayerEventListener implements Player.EventListener {
    public final AudioVolumeActivity audioActivity;

    public PlayerEventListener(AudioVolumeActivity audioVolumeActivity) {
        this.audioActivity = audioVolumeActivity;
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray selections) {
    }

    @Override
    public void onIsPlayingChanged(boolean z) {
        Player.EventListener.super.onIsPlayingChanged(z);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean z) {
        Player.EventListener.super.onShuffleModeEnabledChanged(z);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(i);
    }

    /**
     * When play is requested, asks for music-stream focus (3) with transient gain (2), routed to
     * the activity's focus listener.
     */
    @Override
    public void onPlayerStateChanged(boolean z, int i) {
        if (z) {
            AudioVolumeActivity audioVolumeActivity = this.audioActivity;
            audioVolumeActivity.audioManager.requestAudioFocus(audioVolumeActivity.audioFocusListener, 3, 2);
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
    public void onRepeatModeChanged(int i) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int i) {
        Player.EventListener.super.onTimelineChanged(timeline, i);
    }
}
