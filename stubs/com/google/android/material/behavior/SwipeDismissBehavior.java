// Stand-in for material's SwipeDismissBehavior: the swipe settings (alpha start/end distance,
// swipe direction) and its clamp helper.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    /** Fraction of the width where fading starts. */
    public float alphaStartSwipeDistance = 0f;
    /** Fraction of the width where the view is fully faded. */
    public float alphaEndSwipeDistance = 0.5f;
    /** One of the SWIPE_DIRECTION_ values. */
    public int swipeDirection = SWIPE_DIRECTION_ANY;

    /** Clamps value into [min, max]. */
    public static float clamp(float min, float value, float max) {
        return Math.min(Math.max(min, value), max);
    }
}
