package app.listeners;

import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;

/**
 * Shared log callback of the trim command; it ignores every log line.
 */
public final class TrimLogCallback implements LogCallback {
    public static final TrimLogCallback instance = new TrimLogCallback();

    @Override
    public final void apply(Log log) {
    }
}
