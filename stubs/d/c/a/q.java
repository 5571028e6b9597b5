// Stand-in for FFmpegKit's SessionState enum (com.arthenica.ffmpegkit.SessionState), minified d.c.a.q.
package d.c.a;

public enum q {
    CREATED, RUNNING, FAILED, COMPLETED
}
