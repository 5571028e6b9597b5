package com.simplecityapps.recyclerview_fastscroll;

public final class R {

    public static final class styleable {

        /**
         * Attribute resource ids kept in ascending order, as styleable arrays are indexed by position.
         */
        public static final int[] FastScrollRecyclerView = new int[]{
                2130968957,
                2130968958,
                2130968959,
                2130968963,
                2130968964,
                2130968965,
                2130968966,
                2130968967,
                2130968968,
                2130968969,
                2130968970,
                2130968971,
        };
    }
}
