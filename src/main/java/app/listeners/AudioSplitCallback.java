package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioSplitActivity;

/**
 * Shared stateless message hook for the split command; it reads the split state and does nothing
 * with it.
 */
public final class AudioSplitCallback implements d.c.a.i {
    public static final AudioSplitCallback INSTANCE = new AudioSplitCallback();

    @Override // d.c.a.i
    public final void a(d.c.a.h_2 message) {
        int value = AudioSplitActivity.START_OFFSET;
    }
}
