// Stand-in for FFmpegKit's MediaInformationSession, minified d.c.a.m: an ffprobe session whose field
// p holds the parsed media information (null when ffprobe failed or printed no JSON).
package d.c.a;

public class m extends a {
    public volatile n p;

    public m(String[] arguments) {
        super(arguments);
    }
}
