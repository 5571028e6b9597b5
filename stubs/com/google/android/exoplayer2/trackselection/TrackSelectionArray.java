// Stand-in for ExoPlayer's TrackSelectionArray (com.google.android.exoplayer2.trackselection), a
// listener parameter type only.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
