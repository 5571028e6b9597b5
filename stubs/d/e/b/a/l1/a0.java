// Stand-in for ExoPlayer's Util, minified d.e.b.a.l1.a0.
package d.e.b.a.l1;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class a0 {
    /** Util.SDK_INT. */
    public static final int a_4 = Build.VERSION.SDK_INT;

    /** constrainValue: value clamped to [min, max]. */
    public static float e(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    /** getUserAgent. */
    public static String p(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.11.8";
    }
}
