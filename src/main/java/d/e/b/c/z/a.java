package d.e.b.c.z;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Sets up the given {@link SwipeDismissBehavior}.
 */
public class a {

    /**
     * @param dismiss behavior to set up
     */
    public a(SwipeDismissBehavior<?> dismiss) {
        // Both values come from C applied to the same 0 and 1 bounds, with inputs 0.1 and 0.6.
        dismiss.e = SwipeDismissBehavior.C(0.0f, .1f, 1.0f);
        dismiss.f = SwipeDismissBehavior.C(0.0f, .6f, 1.0f);
        dismiss.c_4 = 0;
    }
}
