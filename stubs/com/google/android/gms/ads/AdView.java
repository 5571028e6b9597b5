// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads.AdView): a banner view in which no
// ad loads.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
