// Stand-in for androidx.fragment's FragmentPagerAdapter (minified c.m.b.d0): pages are fragments
// added to the pager through the FragmentManager, and detached (view destroyed) when out of range.
package c.m.b;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class d0 {
    private final FragmentManager manager;

    public d0(FragmentManager manager) {
        this.manager = manager;
    }

    /** getCount. */
    public abstract int c();

    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public Fragment instantiateItem(ViewGroup container, int position) {
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.findFragmentByTag(name);
        if (fragment != null) {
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
