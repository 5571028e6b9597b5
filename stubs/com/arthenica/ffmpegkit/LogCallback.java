// Stand-in for FFmpegKit's LogCallback (com.arthenica.ffmpegkit.LogCallback): called on the worker
// thread for every line ffmpeg writes to stderr.
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(Log log);
}
