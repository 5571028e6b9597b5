// Stand-in for ExoPlayer's PlaybackParameters (com.google.android.exoplayer2.PlaybackParameters),
// minified d.e.b.a.n0: a = speed, b = pitch, c = skip silence.
package d.e.b.a;

public class n0 {
    public final float a;
    public final float b;
    public final boolean c;

    public n0(float speed, float pitch, boolean skipSilence) {
        this.a = speed;
        this.b = pitch;
        this.c = skipSilence;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof n0)) {
            return false;
        }
        n0 params = (n0) other;
        return a == params.a && b == params.b && c == params.c;
    }

    @Override
    public int hashCode() {
        return (Float.floatToIntBits(a) * 31 + Float.floatToIntBits(b)) * 31 + (c ? 1 : 0);
    }
}
