// Stand-in for ExoPlayer's ExoPlayerImpl, minified d.e.b.a.d0: h = listener holders, t = current
// playback parameters, s = parameter changes not yet applied, f = the internal player.
package d.e.b.a;

import java.util.concurrent.CopyOnWriteArrayList;

public class d0 {
    public final CopyOnWriteArrayList<t.a> h = new CopyOnWriteArrayList<>();
    public final e0 f;
    public n0 t = new n0(1.0f, 1.0f, false);
    public int s;

    public d0(w0 player) {
        this.f = new e0(player, this);
    }

    /** notifyListeners: delivers the event to every registered listener. */
    public void K(t.b invocation) {
        for (t.a holder : h) {
            holder.a(invocation);
        }
    }
}
