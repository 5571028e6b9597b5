package app.listeners;

import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;

/**
 * Shared stateless message hook for the split command; it reads the split state and does nothing
 * with it.
 */
public final class AudioSplitCallback implements LogCallback {
    public static final AudioSplitCallback INSTANCE = new AudioSplitCallback();

    @Override
    public final void apply(Log message) {
        int value = AudioSplitActivity.START_OFFSET;
    }
}
