// Stand-in for ExoPlayer's TransferListener (com.google.android.exoplayer2.upstream), a parameter type
// only.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
