// Stand-in for androidx.fragment.app.FragmentTransaction (the BackStackRecord that
// FragmentManager.beginTransaction() starts).
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> tags = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** add(fragment, tag): a fragment without a container view. */
    public FragmentTransaction add(Fragment fragment, String tag) {
        fragments.add(fragment);
        tags.add(tag);
        return this;
    }

    /** commit: runs the queued operations now. */
    public void commit() {
        // The library's commit only schedules them instead.
        for (int n = 0; n < fragments.size(); n++) {
            manager.add(fragments.get(n), null, tags.get(n));
        }
        fragments.clear();
        tags.clear();
    }
}
