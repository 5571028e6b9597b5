// Stand-in for com.android.volley.toolbox.Volley: makes the request queue.
package com.android.volley.toolbox;

import android.content.Context;

public class Volley {

    /** A new queue that sends its requests at once. */
    public static d.b.c.n newRequestQueue(Context context) {
        return new d.b.c.n();
    }
}
