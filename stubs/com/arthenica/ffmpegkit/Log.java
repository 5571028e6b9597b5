// Stand-in for FFmpegKit's Log (com.arthenica.ffmpegkit.Log): message = one line that ffmpeg wrote to
// stderr.
package com.arthenica.ffmpegkit;

public class Log {
    public final long sessionId;
    public final String message;

    public Log(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }
}
