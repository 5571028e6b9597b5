// Stand-in for androidx.viewpager.widget.ViewPager: keeps the pages within the offscreen limit of
// the current one and shows only the current page's view.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages are not laid side by side and cannot be swiped: only the current page's view is visible,
 * and the others are set to GONE.
 */
public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private int current;
    private int offscreenLimit = 1;
    private final SparseArray<Fragment> pages = new SparseArray<>();
    private final ArrayList<OnPageChangeListener> pageListeners = new ArrayList<>();
    private final ArrayList<OnAdapterChangeListener> adapterListeners = new ArrayList<>();

    /**
     * Only onPageSelected exists here, whereas AndroidX's listener also has onPageScrolled and
     * onPageScrollStateChanged.
     */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public interface OnAdapterChangeListener {
        void onAdapterChanged(ViewPager viewPager, FragmentPagerAdapter oldAdapter, FragmentPagerAdapter newAdapter);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        FragmentPagerAdapter old = this.adapter;
        if (old != null) {
            for (int n = 0; n < pages.size(); n++) {
                old.destroyItem(this, pages.keyAt(n), pages.valueAt(n));
            }
            pages.clear();
        }
        this.adapter = adapter;
        current = 0;
        populate();
        for (OnAdapterChangeListener listener : new ArrayList<>(adapterListeners)) {
            listener.onAdapterChanged(this, old, adapter);
        }
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        current = Math.max(0, Math.min(item, adapter.getCount() - 1));
        populate();
        // Fires even when the clamped item equals the current page, whereas AndroidX skips the
        // callback then.
        for (OnPageChangeListener listener : new ArrayList<>(pageListeners)) {
            listener.onPageSelected(current);
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageListeners.add(listener);
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) {
        adapterListeners.add(listener);
    }

    private void populate() {
        if (adapter == null) {
            return;
        }
        int first = Math.max(0, current - offscreenLimit);
        int last = Math.min(adapter.getCount() - 1, current + offscreenLimit);
        for (int n = pages.size() - 1; n >= 0; n--) {
            int position = pages.keyAt(n);
            if (position < first || position > last) {
                adapter.destroyItem(this, position, pages.valueAt(n));
                pages.removeAt(n);
            }
        }
        for (int position = first; position <= last; position++) {
            if (pages.get(position) == null) {
                pages.put(position, adapter.instantiateItem(this, position));
            }
        }
        for (int n = 0; n < pages.size(); n++) {
            View view = pages.valueAt(n).getView();
            if (view != null) {
                view.setVisibility(pages.keyAt(n) == current ? View.VISIBLE : View.GONE);
            }
        }
    }
}
