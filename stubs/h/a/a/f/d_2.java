// Stand-in for jaudiotagger's InvalidAudioFrameException (minified h.a.a.f.d):
// carries the jaudiotagger exception it wraps.
package h.a.a.f;

public class d_2 extends Exception {

    public d_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
