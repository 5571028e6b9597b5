package d.f.a.c;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.simplecityapps.recyclerview_fastscroll.views.FastScroller;

/**
 * Clears the scroller's p flag whether the animation finishes or is cancelled, so it never stays
 * set.
 */
public class a extends AnimatorListenerAdapter {

    public final FastScroller a;

    public a(FastScroller scroller) {
        this.a = scroller;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Cancel is handled too, since a cancelled animation would otherwise leave p true.
        a.p = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        a.p = false;
    }

}
