// Stand-in for androidx.fragment's BackStackRecord / FragmentTransaction (minified c.m.b.a).
package c.m.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class a {
    private final FragmentManager manager;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> tags = new ArrayList<>();

    public a(FragmentManager manager) {
        this.manager = manager;
    }

    /** add(fragment, tag): a fragment without a container view. */
    public a add(Fragment fragment, String tag) {
        fragments.add(fragment);
        tags.add(tag);
        return this;
    }

    /** commit: runs the queued operations now. */
    public void commit() {
        for (int n = 0; n < fragments.size(); n++) {
            manager.add(fragments.get(n), null, tags.get(n));
        }
        fragments.clear();
        tags.clear();
    }
}
