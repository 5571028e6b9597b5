// Stand-in for ExoPlayer's ExoPlayerImpl (com.google.android.exoplayer2): the listener holders, the
// current playback parameters, the parameter changes not yet applied and the internal player.
package com.google.android.exoplayer2;

import java.util.concurrent.CopyOnWriteArrayList;

public class ExoPlayerImpl {
    public final CopyOnWriteArrayList<BasePlayer.ListenerHolder> listeners = new CopyOnWriteArrayList<>();
    public final ExoPlayerImplInternal internalPlayer;
    public PlaybackParameters playbackParameters = new PlaybackParameters(1.0f, 1.0f, false);
    public int pendingSetPlaybackParametersAcks;

    public ExoPlayerImpl(SimpleExoPlayer player) {
        this.internalPlayer = new ExoPlayerImplInternal(player, this);
    }

    /** Delivers the event to every registered listener. */
    public void notifyListeners(BasePlayer.ListenerInvocation listenerInvocation) {
        // Delivers at once, whereas ExoPlayer queues nested notifications to keep their order.
        for (BasePlayer.ListenerHolder holder : listeners) {
            holder.invoke(listenerInvocation);
        }
    }
}
