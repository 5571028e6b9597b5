// Stand-in for ExoPlayer's AudioListener (com.google.android.exoplayer2.audio).
package com.google.android.exoplayer2.audio;

public interface AudioListener {
    /**
     * This method is abstract here, so implementers must override it; the library gives it an
     * empty default.
     */
    void onVolumeChanged(float volume);
}
