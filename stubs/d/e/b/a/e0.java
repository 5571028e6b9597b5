// Stand-in for ExoPlayer's ExoPlayerImplInternal, minified d.e.b.a.e0: its handler j takes the
// player's messages; what 4 (SET_PLAYBACK_PARAMETERS) applies speed and pitch to the MediaPlayer.
package d.e.b.a;

import android.os.Handler;
import android.os.Looper;

import d.e.b.a.l1.x;

public class e0 {
    public static final int SET_PLAYBACK_PARAMETERS = 4;
    public final x j;

    public e0(w0 player, d0 impl) {
        this.j = new x(new Handler(Looper.getMainLooper(), message -> {
            if (message.what == SET_PLAYBACK_PARAMETERS) {
                player.O((com.google.android.exoplayer2.PlaybackParameters) message.obj);
                impl.s--;
            }
            return true;
        }));
    }
}
