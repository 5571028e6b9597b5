// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: the list's orientation.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Only carries an orientation; it lays out nothing.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;

    public LinearLayoutManager(Context context) {
        this.orientation = VERTICAL;
    }
}
