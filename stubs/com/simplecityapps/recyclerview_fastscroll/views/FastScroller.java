// Stand-in for recyclerview-fastscroll's FastScroller: the scroller of one FastScrollRecyclerView;
// mAnimatingShow is its "show animation running" flag.
package com.simplecityapps.recyclerview_fastscroll.views;

public class FastScroller {
    final FastScrollRecyclerView recyclerView;
    public boolean mAnimatingShow;

    public FastScroller(FastScrollRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
