package d.e.b.c.z;

import android.view.View;

/**
 * Callback pair named for view attach and detach events; implementers get the view that changed
 * state.
 */
public interface b_2 {

    void onViewAttachedToWindow(View v);

    void onViewDetachedFromWindow(View v);

}
