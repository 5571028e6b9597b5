// Stand-in for Google Mobile Ads' BaseAdView (com.google.android.gms.ads.BaseAdView): a view in which no
// ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {

    public BaseAdView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }

    /** Nothing loaded, nothing to pause. */
    public void pause() {
    }

    /** Nothing loaded, nothing to resume. */
    public void resume() {
    }
}
