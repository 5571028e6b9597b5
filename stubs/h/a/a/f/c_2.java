// Stand-in for jaudiotagger's CannotWriteException (minified h.a.a.f.c):
// carries the jaudiotagger exception it wraps.
package h.a.a.f;

public class c_2 extends Exception {

    public c_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
