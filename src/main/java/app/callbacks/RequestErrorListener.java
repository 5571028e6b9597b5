package app.callbacks;

import com.android.volley.Response;

/**
 * Error listener of a queued request.
 */
public interface RequestErrorListener extends Response.ErrorListener {
}
