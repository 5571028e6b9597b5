// Stand-in for ExoPlayer's onPlaybackParametersChanged listener invocation, minified d.e.b.a.n.
package d.e.b.a;

public final class n implements t.b {
    public final n0 a;

    public n(n0 playbackParameters) {
        this.a = playbackParameters;
    }

    @Override
    public void a(q0.a listener) {
        listener.G(a);
    }
}
