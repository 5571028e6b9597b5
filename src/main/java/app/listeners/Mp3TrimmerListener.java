package app.listeners;

import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;

/**
 * Shared event listener that ignores every event.
 */
public final class Mp3TrimmerListener implements LogCallback {
    public static final Mp3TrimmerListener instance = new Mp3TrimmerListener();

    @Override
    public final void apply(Log event) {
    }
}
