// Stand-in for ExoPlayer's Timeline, minified d.e.b.a.x0 (a listener parameter type only).
package d.e.b.a;

public abstract class x0 {
}
