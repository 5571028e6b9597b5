// Stand-in for com.google.android.exoplayer2.ExoPlayerFactory: makes the player.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        // The track selector and load control are ignored here, unlike ExoPlayer.
        return new SimpleExoPlayer(context);
    }
}
