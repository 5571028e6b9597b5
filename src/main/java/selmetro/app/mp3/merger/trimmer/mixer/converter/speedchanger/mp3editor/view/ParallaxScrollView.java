package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.listeners.AttrIds;

/**
 * Scroll view whose background view scrolls with a parallax effect.
 * The parallax factor and the background view can be set in code or with attributes in XML.
 */
public class ParallaxScrollView extends NestedScrollView {

    public View backgroundView;
    public float parallaxFactor = 0.6f;

    public int backgroundViewId;

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Skipped in the layout editor preview.
        if (!isInEditMode()) {
            if (attrs != null) {
                TypedArray a = context.obtainStyledAttributes(
                        attrs,
                        AttrIds.extraAttrIds,
                        0, 0
                );

                // Index 0 is read as the background view id and index 1 as the factor, so
                // AttrIds.extraAttrIds must keep that order.
                backgroundViewId = a.getResourceId(0, 0);
                parallaxFactor = a.getFloat(1, 0.6f);
                a.recycle();
            }

            setVerticalFadingEdgeEnabled(false);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Resolved at attach, once child views exist; findViewById only searches this view's own
        // subtree. The id is kept so the lookup runs again after a detach has dropped the view.
        if (backgroundViewId > 0 && backgroundView == null) {
            backgroundView = findViewById(backgroundViewId);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops the reference so the detached view is not held.
        backgroundView = null;

        super.onDetachedFromWindow();
    }

    /**
     * Sets the background view by its id.
     */
    public void setBackgroundView(int viewId) {
        backgroundView = findViewById(viewId);
    }

    /**
     * Sets the background view.
     */
    public void setBackgroundView(View view) {
        backgroundView = view;
    }

    /**
     * Sets the scroll factor. 0 means no parallax at all (the background scrolls with the content).<br>
     * 1.0 makes the background look still.
     */
    public void setScrollFactor(float factor) {
        parallaxFactor = factor;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Sets the background's initial position if needed
        if (changed) {
            int scrollY = getScrollY();
            if (backgroundView != null) {
                // Translation is factor times scroll offset, truncated. At factor 0.6 and scrollY
                // 500 the background moves 300 px down, so a background inside the scrolled
                // content moves at 0.4 of the content's speed.
                int bgTranslation = (int) (parallaxFactor * scrollY);
                backgroundView.setTranslationY(bgTranslation);
            }
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (backgroundView != null) {
            int bgTranslation = (int) (parallaxFactor * t);
            backgroundView.setTranslationY(bgTranslation);
        }
    }
}
