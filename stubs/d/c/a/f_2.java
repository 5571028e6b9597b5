// Stand-in for FFprobeKit (com.arthenica.ffmpegkit.FFprobeKit), minified d.c.a.f: runs Debian's
// ffprobe synchronously and parses its JSON output.
package d.c.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class f_2 {

    /** FFprobeKit.getMediaInformation(path). */
    public static m a(String path) {
        m session = new m(new String[]{"-v", "quiet", "-print_format", "json", "-show_format", "-show_streams", path});
        String[] command = new String[session.arguments.length + 1];
        command[0] = "ffprobe";
        System.arraycopy(session.arguments, 0, command, 1, session.arguments.length);
        try {
            Process process = session.start(new ProcessBuilder(command)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .redirectError(ProcessBuilder.Redirect.DISCARD));
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            session.l = new o(process.waitFor());
            session.k = q.COMPLETED;
            if (o.a(session.l)) {
                session.p = new n(new JSONObject(output));
            }
        } catch (IOException | InterruptedException | JSONException e) {
            e.printStackTrace();
            session.k = q.FAILED;
        }
        return session;
    }
}
