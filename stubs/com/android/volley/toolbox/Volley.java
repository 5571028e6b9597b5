// Stand-in for com.android.volley.toolbox.Volley: makes the request queue.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public class Volley {

    /** A new queue that sends its requests at once. */
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
