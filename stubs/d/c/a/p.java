// Stand-in for FFmpegKit's Session interface (com.arthenica.ffmpegkit.Session), minified d.c.a.p.
package d.c.a;

public interface p {
}
