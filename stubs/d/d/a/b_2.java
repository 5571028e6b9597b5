// Stand-in for Glide's Glide class (minified d.d.a.b): with(context) gives a RequestManager.
package d.d.a;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.RequestManager;

public class b_2 {

    /** with(Context). */
    public static RequestManager d(Context context) {
        return new RequestManager(context);
    }

    /** with(Activity). */
    public static RequestManager e(Activity activity) {
        return new RequestManager(activity);
    }
}
