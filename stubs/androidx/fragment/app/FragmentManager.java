// Stand-in for androidx.fragment.app.FragmentManager: keeps the active fragments and moves them to
// the host activity's lifecycle state.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity host;
    private final ArrayList<Fragment> active = new ArrayList<>();
    private int state = Fragment.INITIALIZING;

    public FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** The active fragments that are not detached. */
    public List<Fragment> getFragments() {
        ArrayList<Fragment> attached = new ArrayList<>();
        for (Fragment fragment : active) {
            if (!fragment.detached) {
                attached.add(fragment);
            }
        }
        return attached;
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : active) {
            // A null tag throws here; the library returns null.
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Adds the fragment; its view (if any) goes into container. */
    public void add(Fragment fragment, ViewGroup container, String tag) {
        fragment.manager = this;
        fragment.container = container;
        fragment.tag = tag;
        fragment.detached = false;
        active.add(fragment);
        fragment.moveTo(state);
    }

    public void remove(Fragment fragment) {
        if (active.remove(fragment)) {
            fragment.moveTo(Fragment.INITIALIZING);
            fragment.manager = null;
        }
    }

    /** Destroys the fragment's view but keeps the fragment. */
    public void detach(Fragment fragment) {
        fragment.detached = true;
        fragment.moveTo(Fragment.CREATED);
        fragment.destroyView();
    }

    public void attach(Fragment fragment) {
        fragment.detached = false;
        fragment.moveTo(state);
    }

    public void dispatch(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(active)) {
            fragment.moveTo(newState);
        }
    }
}
