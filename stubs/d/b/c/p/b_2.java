// Stand-in for Volley's StringRequest (com.android.volley.toolbox.StringRequest), minified d.b.c.p.b:
// a request whose response is the body as a String.
package d.b.c.p;

import java.util.Map;

public class b_2 {
    /** Request.Method values used here: 0 GET, 1 POST. */
    public final int a;
    public final String b;
    public final d.b.c.j.b_2 c;
    public final d.b.c.j.a d;

    public b_2(int method, String url, d.b.c.j.b_2 listener, d.b.c.j.a errorListener) {
        this.a = method;
        this.b = url;
        this.c = listener;
        this.d = errorListener;
    }

    /** getParams: the form parameters of a POST; none by default. */
    public Map<String, String> j() {
        return null;
    }
}
