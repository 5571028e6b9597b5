// Stand-in for ExoPlayer's ExtractorMediaSource, minified d.e.b.a.g1.p: the media to play, field a =
// its uri (a plain file path parsed as a Uri is played as that file).
package d.e.b.a.g1;

import android.net.Uri;
import android.os.Handler;

public class p {
    public final Uri a;
    public final d.e.b.a.k1.k.a b;

    public p(Uri uri, d.e.b.a.k1.k.a dataSourceFactory, d.e.b.a.d1.f_2 extractorsFactory, Handler eventHandler, Object eventListener) {
        this.a = uri;
        this.b = dataSourceFactory;
    }
}
