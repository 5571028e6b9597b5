// Stand-in for Play services' internal billing logger, minified d.e.b.b.g.g.a.
package d.e.b.b.g.g;

import android.util.Log;

public final class a {

    /** Logs a warning. */
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
