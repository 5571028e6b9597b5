// Stand-in for FFmpegKit's ReturnCode (com.arthenica.ffmpegkit.ReturnCode): value = the exit value of
// the ffmpeg process (255 when cancelled).
package com.arthenica.ffmpegkit;

public class ReturnCode {
    public final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    /** True only for exit value 0. */
    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == 0;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
