// Stand-in for androidx.core's ResourcesCompat (minified c.i.c.b.h).
package c.i.c.b;

import android.content.Context;
import android.graphics.Typeface;

public class h_2 {

    /** getFont: the Typeface of a font resource. */
    public static Typeface b(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
