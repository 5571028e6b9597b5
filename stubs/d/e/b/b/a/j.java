// Stand-in for Google Mobile Ads' BaseAdView, minified d.e.b.b.a.j: a view in which no ad ever loads.
package d.e.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

public class j extends FrameLayout {

    public j(Context context) {
        super(context);
    }

    /** destroy. */
    public void a() {
        removeAllViews();
    }

    /** pause: nothing loaded, nothing to pause. */
    public void c() {
    }

    /** resume: nothing loaded, nothing to resume. */
    public void d() {
    }
}
