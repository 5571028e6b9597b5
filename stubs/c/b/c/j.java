// Stand-in for appcompat's AppCompatActivity (minified c.b.c.j): a FragmentActivity on the
// framework Activity.
package c.b.c;

import androidx.activity.OnBackPressedDispatcher;

public class j extends androidx.fragment.app.FragmentActivity {

    /** OnBackPressedDispatcher: a() ends in Activity's own onBackPressed (non-virtual, so no recursion). */
    public final OnBackPressedDispatcher i = new OnBackPressedDispatcher(() -> super.onBackPressed());
}
