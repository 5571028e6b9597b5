// Stand-in for androidx.activity.OnBackPressedDispatcher: runs the activity's own back handling.
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** No callbacks are ever registered, so the fallback (Activity.onBackPressed) runs. */
    public void onBackPressed() {
        // Always the fallback; androidx runs enabled callbacks first.
        fallback.run();
    }
}
