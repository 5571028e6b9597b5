// Stand-in for FFmpegKit's ReturnCode (com.arthenica.ffmpegkit.ReturnCode), minified d.c.a.o:
// field a = the exit value of the ffmpeg process (255 when cancelled).
package d.c.a;

public class o {
    public final int a;

    public o(int value) {
        this.a = value;
    }

    /** ReturnCode.isSuccess: true only for exit value 0. */
    public static boolean a(o returnCode) {
        return returnCode != null && returnCode.a == 0;
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
