// Stand-in for recyclerview-fastscroll's FastScrollRecyclerView: the RecyclerView with its
// FastScroller; adapters name their sections through SectionedAdapter.
package com.simplecityapps.recyclerview_fastscroll.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FastScrollRecyclerView extends RecyclerView {
    final FastScroller scroller;

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new FastScroller(this);
    }

    public interface SectionedAdapter {
        String getSectionName(int position);
    }
}
