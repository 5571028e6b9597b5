// Stand-in for FFmpegKit's FFmpegSessionCompleteCallback, minified d.c.a.c: called once on the worker
// thread when the ffmpeg process has ended.
package d.c.a;

public interface c_2 {
    void a(p session);
}
