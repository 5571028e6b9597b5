// Stand-in for androidx.core.content.res.ResourcesCompat.
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

public class ResourcesCompat {

    /** The Typeface of a font resource. */
    public static Typeface getFont(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
