// Stand-in for FFmpegKit's Session interface (com.arthenica.ffmpegkit.Session).
package com.arthenica.ffmpegkit;

public interface Session {
}
