// Stand-in for material's SwipeDismissBehavior: the swipe settings (alpha start/end distance,
// swipe direction) and its clamp helper.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    /** Fraction of the width where fading starts. */
    public float e = 0f;
    /** Fraction of the width where the view is fully faded. */
    public float f = 0.5f;
    /** Swipe direction: 0 start-to-end, 1 end-to-start, 2 any. */
    public int c_4 = 2;

    /** clamp(value) into [min, max]. */
    public static float C(float min, float value, float max) {
        return Math.min(Math.max(min, value), max);
    }
}
