// Stand-in for Volley's StringRequest (com.android.volley.toolbox.StringRequest): a request whose
// response is the body as a String.
package com.android.volley.toolbox;

import com.android.volley.Response;

import java.util.Map;

public class StringRequest {
    /** Request.Method values used here: 0 GET, 1 POST. */
    public final int method;
    public final String url;
    public final Response.Listener listener;
    public final Response.ErrorListener errorListener;

    public StringRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** getParams: the form parameters of a POST; none by default. */
    public Map<String, String> getParams() {
        return null;
    }
}
