// Stand-in for the listener invocation ExoPlayer's ExoPlayerImpl.setPlaybackParameters hands to
// notifyListeners (a lambda in the library): tells a listener the new playback parameters.
package com.google.android.exoplayer2;

public final class PlaybackParametersChangedInvocation implements BasePlayer.ListenerInvocation {
    public final PlaybackParameters playbackParameters;

    public PlaybackParametersChangedInvocation(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
    }

    @Override
    public void invokeListener(Player.EventListener listener) {
        listener.onPlaybackParametersChanged(playbackParameters);
    }
}
