// Stand-in for androidx.core's ActivityCompat (minified c.i.b.a).
package c.i.b;

import android.app.Activity;

public class a {

    /** requestPermissions: the answer arrives in activity.onRequestPermissionsResult(requestCode, ...). */
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
