package app.ui.library;

import android.app.Activity;
import android.content.Intent;

/**
 * Launch helper of the dashboard: starts a screen with one int extra.
 */
public class ScreenLauncher {

    /**
     * The target reads value back as an int extra under key.
     */
    public static void startWithExtra(Activity activity, Class<?> cls, String key, int value) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key, value);
        activity.startActivity(intent);
    }
}
