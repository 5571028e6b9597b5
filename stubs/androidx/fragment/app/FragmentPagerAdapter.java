// Stand-in for androidx.fragment.app.FragmentPagerAdapter: pages are fragments
// added to the pager through the FragmentManager, and detached (view destroyed) when out of range.
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public Fragment instantiateItem(ViewGroup container, int position) {
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.findFragmentByTag(name);
        if (fragment != null) {
            // Acts at once; the library queues it until finishUpdate.
            manager.attach(fragment);
        } else {
            fragment = getItem(position);
            manager.add(fragment, container, name);
        }
        return fragment;
    }

    public void destroyItem(ViewGroup container, int position, Fragment fragment) {
        manager.detach(fragment);
    }
}
