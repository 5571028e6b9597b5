// Stand-in for FFmpegKit's AbstractSession (com.arthenica.ffmpegkit.AbstractSession): one run of
// Debian's ffmpeg/ffprobe. Field returnCode is null until the process has ended or when it could
// not start.
package com.arthenica.ffmpegkit;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public class AbstractSession implements Session {
    private static final AtomicLong ids = new AtomicLong();

    public final long sessionId = ids.incrementAndGet();
    public final String[] arguments;
    public volatile SessionState state = SessionState.CREATED;
    public volatile ReturnCode returnCode;
    private Process process;
    private boolean cancelled;

    public AbstractSession(String[] arguments) {
        this.arguments = arguments;
    }

    /** Starts the process unless the session was already cancelled (then returns null). */
    public synchronized Process start(ProcessBuilder builder) throws IOException {
        state = SessionState.RUNNING;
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
