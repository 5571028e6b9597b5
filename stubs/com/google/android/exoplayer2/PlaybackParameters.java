// Stand-in for ExoPlayer's PlaybackParameters (com.google.android.exoplayer2.PlaybackParameters).
package com.google.android.exoplayer2;

public class PlaybackParameters {
    public final float speed;
    public final float pitch;
    public final boolean skipSilence;

    /**
     * Takes any speed and pitch, while ExoPlayer's constructor requires both to be above zero.
     */
    public PlaybackParameters(float speed, float pitch, boolean skipSilence) {
        this.speed = speed;
        this.pitch = pitch;
        this.skipSilence = skipSilence;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PlaybackParameters)) {
            return false;
        }
        PlaybackParameters params = (PlaybackParameters) other;
        return speed == params.speed && pitch == params.pitch && skipSilence == params.skipSilence;
    }

    @Override
    public int hashCode() {
        return (Float.floatToIntBits(speed) * 31 + Float.floatToIntBits(pitch)) * 31 + (skipSilence ? 1 : 0);
    }
}
