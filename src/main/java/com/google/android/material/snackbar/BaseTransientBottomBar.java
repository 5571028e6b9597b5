package com.google.android.material.snackbar;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Material's BaseTransientBottomBar; only its nested BehaviorDelegate and listener interfaces are
 * here.
 */
public abstract class BaseTransientBottomBar {

    /**
     * Sets up the given {@link SwipeDismissBehavior}.
     */
    public static class BehaviorDelegate {

        /**
         * @param dismiss behavior to set up
         */
        public BehaviorDelegate(SwipeDismissBehavior<?> dismiss) {
            // Both values come from clamp applied to the same 0 and 1 bounds, with inputs 0.1 and 0.6.
            dismiss.alphaStartSwipeDistance = SwipeDismissBehavior.clamp(0.0f, .1f, 1.0f);
            // Alpha fades from full at 10% of the view width swiped to zero at 60%.
            dismiss.alphaEndSwipeDistance = SwipeDismissBehavior.clamp(0.0f, .6f, 1.0f);
            // Only a swipe from start to end dismisses; in RTL layouts the start is the right
            // edge.
            dismiss.swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END;
        }
    }

    /**
     * Callback pair named for view attach and detach events; implementers get the view that changed
     * state.
     */
    public interface OnAttachStateChangeListener {

        void onViewAttachedToWindow(View v);

        void onViewDetachedFromWindow(View v);

    }

    /**
     * Single callback receiving a view and four edge coordinates, in left, top, right, bottom order.
     */
    public interface OnLayoutChangeListener {

        void onLayoutChange(View v, int left, int top, int right, int bottom);

    }
}
