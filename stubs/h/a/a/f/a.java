// Stand-in for jaudiotagger's CannotReadException (minified h.a.a.f.a):
// carries the jaudiotagger exception it wraps.
package h.a.a.f;

public class a extends Exception {

    public a(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
