// Stand-in for ExoPlayer's DefaultLoadControl (com.google.android.exoplayer2.DefaultLoadControl); the
// MediaPlayer stand-in buffers by itself, so it carries no settings.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
