// Stand-in for ExoPlayer's ExoPlayerImplInternal (com.google.android.exoplayer2): its handler takes the
// player's messages; MSG_SET_PLAYBACK_PARAMETERS applies speed and pitch to the MediaPlayer.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.util.HandlerWrapper;

public class ExoPlayerImplInternal {
    public static final int MSG_SET_PLAYBACK_PARAMETERS = 4;
    public final HandlerWrapper handler;

    public ExoPlayerImplInternal(SimpleExoPlayer player, ExoPlayerImpl impl) {
        // Messages are handled on the main looper here, whereas the library handles them on its
        // own playback thread.
        this.handler = new HandlerWrapper(new Handler(Looper.getMainLooper(), message -> {
            if (message.what == MSG_SET_PLAYBACK_PARAMETERS) {
                player.setPlaybackParametersInternal((PlaybackParameters) message.obj);
                impl.pendingSetPlaybackParametersAcks--;
            }
            return true;
        }));
    }
}
