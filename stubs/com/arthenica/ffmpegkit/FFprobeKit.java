// Stand-in for FFprobeKit (com.arthenica.ffmpegkit.FFprobeKit): runs Debian's ffprobe synchronously
// and parses its JSON output.
package com.arthenica.ffmpegkit;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FFprobeKit {

    public static MediaInformationSession getMediaInformation(String path) {
        MediaInformationSession session = new MediaInformationSession(new String[]{"-v", "quiet", "-print_format", "json", "-show_format", "-show_streams", path});
        String[] command = new String[session.arguments.length + 1];
        command[0] = "ffprobe";
        System.arraycopy(session.arguments, 0, command, 1, session.arguments.length);
        try {
            // Runs ffprobe as a separate process and blocks until it exits, while FFprobeKit runs
            // ffprobe inside the app through its native library.
            Process process = session.start(new ProcessBuilder(command)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .redirectError(ProcessBuilder.Redirect.DISCARD));
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            session.returnCode = new ReturnCode(process.waitFor());
            session.state = SessionState.COMPLETED;
            if (ReturnCode.isSuccess(session.returnCode)) {
                session.mediaInformation = new MediaInformation(new JSONObject(output));
            }
        } catch (IOException | InterruptedException | JSONException e) {
            e.printStackTrace();
            session.state = SessionState.FAILED;
        }
        return session;
    }
}
