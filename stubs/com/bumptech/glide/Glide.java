// Stand-in for com.bumptech.glide.Glide: with(context) gives a RequestManager.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {

    /**
     * Returns a new manager on each call, tied to no lifecycle, unlike Glide.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }
}
