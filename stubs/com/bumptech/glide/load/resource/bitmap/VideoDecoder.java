// Stand-in for Glide's VideoDecoder: TARGET_FRAME, the video frame time (µs) to decode (-1: any).
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Option;

public final class VideoDecoder {
    public static final Option<Long> TARGET_FRAME =
            Option.memory("com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame", -1L);

    private VideoDecoder() {
    }
}
