// Stand-in for ExoPlayer's BandwidthMeter (com.google.android.exoplayer2.upstream), a field type only.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
