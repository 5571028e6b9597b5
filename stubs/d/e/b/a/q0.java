// Stand-in for ExoPlayer's Player interface (com.google.android.exoplayer2.Player), minified d.e.b.a.q0;
// only its nested EventListener is used.
package d.e.b.a;

import com.google.android.exoplayer2.source.TrackGroupArray;

public interface q0 {

    /** Player.EventListener. */
    interface a {
        /** onTracksChanged. */
        void B(TrackGroupArray trackGroups, d.e.b.a.i1.g_2 trackSelections);

        /** onIsPlayingChanged. */
        void E(boolean isPlaying);

        /** onPlaybackParametersChanged. */
        void G(n0 playbackParameters);

        /** onShuffleModeEnabledChanged. */
        void K(boolean shuffleModeEnabled);

        /** onSeekProcessed. */
        void c();

        /** onPlaybackSuppressionReasonChanged. */
        void e(int reason);

        /** onPlayerStateChanged: 1 idle, 2 buffering, 3 ready, 4 ended. */
        void g(boolean playWhenReady, int playbackState);

        /** onLoadingChanged. */
        void i(boolean isLoading);

        /** onPositionDiscontinuity. */
        void k(int reason);

        /** onRepeatModeChanged. */
        void n(int repeatMode);

        /** onPlayerError. */
        void q(b0 error);

        /** onTimelineChanged. */
        void s(x0 timeline, int reason);
    }
}
