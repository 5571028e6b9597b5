// Stand-in for FFmpegKit (com.arthenica.ffmpegkit.FFmpegKit), minified d.c.a.d: runs Debian's ffmpeg
// binary with the given arguments on a worker thread.
package d.c.a;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class d_2 {

    /**
     * FFmpegKit.executeWithArgumentsAsync: returns at once; the worker hands every stderr line to
     * log, then the finished session to complete. The statistics callback is not supported.
     */
    public static a b(String[] args, c_2 complete, i log, Object statistics) {
        a session = new a(args);
        new Thread(() -> {
            run(session, "ffmpeg", log);
            if (complete != null) {
                complete.a(session);
            }
        }, "ffmpeg-" + session.a).start();
        return session;
    }

    /** Runs binary with the session's arguments and fills in its return code and state. */
    static void run(a session, String binary, i log) {
        List<String> command = new ArrayList<>();
        command.add(binary);
        command.addAll(Arrays.asList(session.arguments));
        ProcessBuilder builder = new ProcessBuilder(command)
                .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                .redirectOutput(ProcessBuilder.Redirect.DISCARD);
        FFmpegKitConfig.sessions.add(session);
        try {
            Process process = session.start(builder);
            int code = 255;
            if (process != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8));
                for (String line; (line = reader.readLine()) != null; ) {
                    if (log != null) {
                        log.a(new h_2(session.a, line));
                    }
                }
                code = process.waitFor();
            }
            session.l = new o(session.isCancelled() ? 255 : code);
            session.k = q.COMPLETED;
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            session.k = q.FAILED;
        } finally {
            FFmpegKitConfig.sessions.remove(session);
        }
    }
}
