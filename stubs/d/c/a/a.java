// Stand-in for FFmpegKit's AbstractSession (com.arthenica.ffmpegkit.AbstractSession), minified d.c.a.a:
// one run of Debian's ffmpeg/ffprobe. Field l = return code (null until the process has ended or when
// it could not start), k = state.
package d.c.a;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public class a implements p {
    private static final AtomicLong ids = new AtomicLong();

    public final long a = ids.incrementAndGet();
    public final String[] arguments;
    public volatile q k = q.CREATED;
    public volatile o l;
    private Process process;
    private boolean cancelled;

    public a(String[] arguments) {
        this.arguments = arguments;
    }

    /** Starts the process unless the session was already cancelled (then returns null). */
    public synchronized Process start(ProcessBuilder builder) throws IOException {
        k = q.RUNNING;
        if (!cancelled) {
            process = builder.start();
        }
        return process;
    }

    /** Stops the running process (SIGTERM: ffmpeg ends with code 255, as FFmpegKit reports a cancel). */
    public synchronized void cancel() {
        cancelled = true;
        if (process != null) {
            process.toHandle().destroy();
        }
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }
}
