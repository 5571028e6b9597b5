// Stand-in for ExoPlayer's DefaultExtractorsFactory (com.google.android.exoplayer2.extractor);
// MediaPlayer picks the extractor by itself.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
