// Stand-in for ExoPlayer's DefaultLoadControl, minified d.e.b.a.y; the MediaPlayer stand-in buffers by
// itself, so it carries no settings.
package d.e.b.a;

public class y {
}
