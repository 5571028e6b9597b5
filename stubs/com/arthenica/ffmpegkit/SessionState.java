// Stand-in for FFmpegKit's SessionState enum (com.arthenica.ffmpegkit.SessionState).
package com.arthenica.ffmpegkit;

public enum SessionState {
    CREATED, RUNNING, FAILED, COMPLETED
}
