// Stand-in for androidx.renderscript.RenderScript: the context the blur objects are made in; the
// work itself runs in plain Java.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    final Context context;

    private RenderScript(Context context) {
        this.context = context;
    }

    public static RenderScript create(Context context) {
        return new RenderScript(context);
    }

    /**
     * Frees nothing, unlike the library's destroy.
     */
    public void destroy() {
    }
}
