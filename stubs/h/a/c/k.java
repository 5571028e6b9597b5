// Stand-in for jaudiotagger's TagException (minified h.a.c.k):
// carries the jaudiotagger exception it wraps.
package h.a.c;

public class k extends Exception {

    public k(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
