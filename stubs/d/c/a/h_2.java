// Stand-in for FFmpegKit's Log (com.arthenica.ffmpegkit.Log), minified d.c.a.h: field c = one line
// that ffmpeg wrote to stderr.
package d.c.a;

public class h_2 {
    public final long a;
    public final String c;

    public h_2(long sessionId, String message) {
        this.a = sessionId;
        this.c = message;
    }
}
