// Stand-in for com.google.android.exoplayer2.ExoPlayerFactory: makes the player.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {

    public static d.e.b.a.w0 newSimpleInstance(Context context, DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        return new d.e.b.a.w0(context);
    }
}
