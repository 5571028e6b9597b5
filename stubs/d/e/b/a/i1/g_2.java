// Stand-in for ExoPlayer's TrackSelectionArray, minified d.e.b.a.i1.g (a listener parameter type only).
package d.e.b.a.i1;

public final class g_2 {
}
