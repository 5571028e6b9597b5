package d.b.b.a;

import android.app.Activity;
import android.content.Intent;

/**
 * Launch helper of the dashboard: starts a screen with one int extra.
 */
public class a {

    public static void G(Activity activity, Class<?> cls, String key, int value) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key, value);
        activity.startActivity(intent);
    }
}
