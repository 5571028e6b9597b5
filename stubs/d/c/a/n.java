// Stand-in for FFmpegKit's MediaInformation (com.arthenica.ffmpegkit.MediaInformation), minified
// d.c.a.n: field a = the whole JSON that ffprobe printed ("format", "streams").
package d.c.a;

import org.json.JSONObject;

public class n {
    public final JSONObject a;

    public n(JSONObject json) {
        this.a = json;
    }
}
