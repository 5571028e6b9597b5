// Stand-in for the default method bodies of ExoPlayer's Player.EventListener (its desugared
// companion class), minified d.e.b.a.p0. The library's defaults do nothing, and so do these.
package d.e.b.a;

public final class p0 {

    /** Default onIsPlayingChanged. */
    public static void i(q0.a listener, boolean isPlaying) {
    }

    /** Default onShuffleModeEnabledChanged. */
    public static void a(q0.a listener, boolean shuffleModeEnabled) {
    }

    /** Default onSeekProcessed. */
    public static void h(q0.a listener) {
    }

    /** Default onPlaybackSuppressionReasonChanged. */
    public static void d(q0.a listener, int reason) {
    }

    /** Default onPositionDiscontinuity. */
    public static void f(q0.a listener, int reason) {
    }

    /** Default onTimelineChanged. */
    public static void j(q0.a listener, x0 timeline, int reason) {
    }
}
