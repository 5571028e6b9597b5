// Stand-in for Glide's SimpleTarget (com.bumptech.glide.request.target.SimpleTarget): receives the
// loaded resource.
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.transition.Transition;

public abstract class SimpleTarget {

    public abstract void onResourceReady(Object resource, Transition transition);
}
