package app.listeners;

import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;

/**
 * Shared log callback of the trim and split commands; it ignores every log line.
 */
public final class IgnoreLogCallback implements LogCallback {
    /**
     * A single shared instance is enough, since apply keeps no state.
     */
    public static final IgnoreLogCallback instance = new IgnoreLogCallback();

    @Override
    public final void apply(Log log) {
    }
}
