// Stand-in for Volley's Response (com.android.volley.Response): its listener types.
package com.android.volley;

public class Response {

    /** Response.ErrorListener: called on the main thread when the request failed. */
    public interface ErrorListener {
        /**
         * This takes an Exception, where Volley passes a VolleyError.
         */
        void onErrorResponse(Exception error);
    }

    /** Response.Listener: called on the main thread with the response (the body, for a StringRequest). */
    public interface Listener {
        void onResponse(Object response);
    }
}
