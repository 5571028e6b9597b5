// Stand-in for ExoPlayer's TrackGroupArray (com.google.android.exoplayer2.source), a listener
// parameter type only.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
