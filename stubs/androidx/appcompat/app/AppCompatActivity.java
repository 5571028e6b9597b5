// Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity on the
// framework Activity.
package androidx.appcompat.app;

import androidx.activity.OnBackPressedDispatcher;

public class AppCompatActivity extends androidx.fragment.app.FragmentActivity {

    /** Its onBackPressed() ends in Activity's own onBackPressed (non-virtual, so no recursion). */
    private final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return mOnBackPressedDispatcher;
    }
}
