// Stand-in for Google Mobile Ads' AdView, minified d.e.b.b.a.h: a banner view in which no ad loads.
package d.e.b.b.a;

import android.content.Context;

public class h_2 extends j {
    public h_2(Context context) {
        super(context);
    }
}
