// Stand-in for androidx.fragment.app.Fragment: lifecycle callbacks driven by its FragmentManager
// (created with its view in its container, started, and back down).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Only onCreateView and onDestroyView are called back here, whereas AndroidX also calls onAttach,
 * onCreate, onViewCreated, onStart, onStop, onDestroy and onDetach.
 */
public class Fragment {
    public static final int INITIALIZING = 0;
    public static final int CREATED = 1;
    public static final int STARTED = 2;

    FragmentManager manager;
    ViewGroup container;
    String tag;
    boolean detached;
    private int state = INITIALIZING;
    private boolean viewCreated;
    private View view;
    private Bundle arguments;

    public Fragment() {
    }

    public void setArguments(Bundle args) {
        this.arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final FragmentActivity getActivity() {
        return manager == null ? null : manager.host;
    }

    public Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final FragmentManager getFragmentManager() {
        return manager;
    }

    public final boolean isAdded() {
        return manager != null;
    }

    public View getView() {
        return view;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDestroyView() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Creates the view and puts it into the container. */
    protected View performCreateView(LayoutInflater inflater) {
        // savedInstanceState is always null here, where AndroidX passes the restored state.
        View created = onCreateView(inflater, container, null);
        if (created != null && container != null) {
            container.addView(created);
        }
        return created;
    }

    /** The fragment is now started (visible with its host). */
    protected void performStart() {
    }

    /** The fragment is no longer started. */
    protected void performStop() {
    }

    protected void performDestroyView() {
        onDestroyView();
        if (view != null && container != null) {
            container.removeView(view);
        }
    }

    void destroyView() {
        if (viewCreated) {
            viewCreated = false;
            performDestroyView();
            view = null;
        }
    }

    /** Moves up or down the lifecycle to target; a detached fragment stops at CREATED without a view. */
    void moveTo(int target) {
        if (detached && target > CREATED) {
            target = CREATED;
        }
        if (state == INITIALIZING && target >= CREATED) {
            state = CREATED;
        }
        if (state >= CREATED && target >= CREATED && !detached && !viewCreated) {
            viewCreated = true;
            view = performCreateView(LayoutInflater.from(manager.host));
        }
        if (state == CREATED && target == STARTED) {
            state = STARTED;
            performStart();
        }
        if (state == STARTED && target < STARTED) {
            state = CREATED;
            performStop();
        }
        if (state == CREATED && target == INITIALIZING) {
            destroyView();
            state = INITIALIZING;
        }
    }
}
