package app.listeners;

import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;

/**
 * Shared stateless message hook for the split command; it ignores every message.
 */
public final class AudioSplitCallback implements LogCallback {
    public static final AudioSplitCallback INSTANCE = new AudioSplitCallback();

    @Override
    public final void apply(Log message) {
    }
}
