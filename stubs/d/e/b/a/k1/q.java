// Stand-in for ExoPlayer's DefaultDataSourceFactory, minified d.e.b.a.k1.q: where and as whom media is
// read (MediaPlayer does the reading).
package d.e.b.a.k1;

import android.content.Context;

public class q implements k.a {
    public final Context a;
    public final String b;
    public final c0 c;

    public q(Context context, String userAgent, c0 listener) {
        this.a = context;
        this.b = userAgent;
        this.c = listener;
    }
}
