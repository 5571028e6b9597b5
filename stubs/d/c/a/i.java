// Stand-in for FFmpegKit's LogCallback, minified d.c.a.i: called on the worker thread for every line
// ffmpeg writes to stderr.
package d.c.a;

public interface i {
    void a(h_2 log);
}
