// Stand-in for a merged static helper class of the libraries (R8 class merging), minified c.o.x.a:
// D = Volley.newRequestQueue, E = ExoPlayerFactory.newSimpleInstance.
package c.o.x;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class a {

    /** Volley.newRequestQueue: a new queue that sends its requests at once. */
    public static d.b.c.n D(Context context) {
        return new d.b.c.n();
    }

    /** ExoPlayerFactory.newSimpleInstance. */
    public static d.e.b.a.w0 E(Context context, DefaultTrackSelector trackSelector, d.e.b.a.y loadControl) {
        return new d.e.b.a.w0(context);
    }
}
