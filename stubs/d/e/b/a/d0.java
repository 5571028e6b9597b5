// Stand-in for ExoPlayer's ExoPlayerImpl, minified d.e.b.a.d0: h = listener holders, t = current
// playback parameters, s = parameter changes not yet applied, f = the internal player.
package d.e.b.a;

import java.util.concurrent.CopyOnWriteArrayList;

public class d0 {
    public final CopyOnWriteArrayList<com.google.android.exoplayer2.BasePlayer.ListenerHolder> h = new CopyOnWriteArrayList<>();
    public final e0 f;
    public com.google.android.exoplayer2.PlaybackParameters t = new com.google.android.exoplayer2.PlaybackParameters(1.0f, 1.0f, false);
    public int s;

    public d0(w0 player) {
        this.f = new e0(player, this);
    }

    /** notifyListeners: delivers the event to every registered listener. */
    public void K(com.google.android.exoplayer2.BasePlayer.ListenerInvocation invocation) {
        for (com.google.android.exoplayer2.BasePlayer.ListenerHolder holder : h) {
            holder.invoke(invocation);
        }
    }
}
