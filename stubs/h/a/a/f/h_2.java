// Stand-in for jaudiotagger's ReadOnlyFileException (minified h.a.a.f.h):
// carries the jaudiotagger exception it wraps.
package h.a.a.f;

public class h_2 extends Exception {

    public h_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
