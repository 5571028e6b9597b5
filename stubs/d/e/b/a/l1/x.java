// Stand-in for ExoPlayer's SystemHandlerWrapper (HandlerWrapper), minified d.e.b.a.l1.x.
package d.e.b.a.l1;

import android.os.Handler;
import android.os.Message;

public class x {
    public final Handler a;

    public x(Handler handler) {
        this.a = handler;
    }

    /** obtainMessage(what, obj). */
    public Message b(int what, Object obj) {
        return a.obtainMessage(what, obj);
    }
}
