// Stand-in for ExoPlayer's DefaultTrackSelector (com.google.android.exoplayer2.trackselection):
// MediaPlayer plays the source's default tracks, so it only carries the Parameters type.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {

    public static final class Parameters {
        public static final Parameters DEFAULT = new Parameters();
    }
}
