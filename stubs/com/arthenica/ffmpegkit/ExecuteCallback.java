// Stand-in for FFmpegKit's ExecuteCallback (com.arthenica.ffmpegkit.ExecuteCallback): called once on
// the worker thread when the ffmpeg process has ended.
package com.arthenica.ffmpegkit;

public interface ExecuteCallback {
    void apply(Session session);
}
