// Stand-in for Glide's Executors (minified d.d.a.t.e): a = the main-thread executor.
package d.d.a.t;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private e_2() {
    }
}
