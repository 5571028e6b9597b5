// Stand-in for ExoPlayer's ExoPlaybackException, minified d.e.b.a.b0: why playback failed.
package d.e.b.a;

public class b0 extends Exception {
    public b0(Throwable cause) {
        super(cause);
    }
}
