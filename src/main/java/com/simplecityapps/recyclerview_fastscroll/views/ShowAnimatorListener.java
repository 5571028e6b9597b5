package com.simplecityapps.recyclerview_fastscroll.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Clears the scroller's mAnimatingShow flag whether the animation finishes or is cancelled, so it
 * never stays set.
 */
public class ShowAnimatorListener extends AnimatorListenerAdapter {

    /**
     * The scroller whose flag this clears, set once in the constructor.
     */
    public final FastScroller scroller;

    public ShowAnimatorListener(FastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Cancel is handled too, since a cancelled animation would otherwise leave mAnimatingShow
        // true.
        scroller.mAnimatingShow = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Android animators call end after cancel too, so the flag may be cleared twice. Clearing
        // it again changes nothing.
        scroller.mAnimatingShow = false;
    }

}
