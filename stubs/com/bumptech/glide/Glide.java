// Stand-in for com.bumptech.glide.Glide (the same class as minified d.d.a.b_2).
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return d.d.a.b_2.d(context);
    }
}
