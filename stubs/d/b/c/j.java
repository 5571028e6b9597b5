// Stand-in for Volley's Response (com.android.volley.Response), minified d.b.c.j: its listener types.
package d.b.c;

public class j {

    /** Response.ErrorListener: called on the main thread when the request failed. */
    public interface a {
        void a(Exception error);
    }

    /** Response.Listener: called on the main thread with the response (the body, for a StringRequest). */
    public interface b_2 {
        void a(Object response);
    }
}
