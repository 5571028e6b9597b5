// Stand-in for androidx.fragment's FragmentActivity (minified c.m.b.n): a framework Activity whose
// lifecycle moves the fragments of its FragmentManager along.
package c.m.b;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class n extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);

    /** getSupportFragmentManager. */
    public FragmentManager q() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        fragments.dispatch(Fragment.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(Fragment.INITIALIZING);
        super.onDestroy();
    }
}
