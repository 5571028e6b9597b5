// Stand-in for androidx.fragment.app.FragmentActivity: a framework Activity whose
// lifecycle moves the fragments of its FragmentManager along.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * Fragments never reach a resumed state here, unlike AndroidX, which also moves them through
 * resume and pause.
 */
public class FragmentActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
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
