// Stand-in for FFmpegKit (com.arthenica.ffmpegkit.FFmpegKit): runs Debian's ffmpeg binary with the
// given arguments on a worker thread.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegKit {

    /**
     * Returns at once; the worker hands every stderr line to log, then the finished session to
     * complete. The statistics callback is not supported.
     */
    public static AbstractSession executeWithArgumentsAsync(String[] args, ExecuteCallback complete, LogCallback log, Object statistics) {
        AbstractSession session = new AbstractSession(args);
        // Each call starts one thread with no limit, unlike FFmpegKit's pool of async workers.
        new Thread(() -> {
            run(session, "ffmpeg", log);
            if (complete != null) {
                complete.apply(session);
            }
        }, "ffmpeg-" + session.sessionId).start();
        return session;
    }

    /** Runs binary with the session's arguments and fills in its return code and state. */
    static void run(AbstractSession session, String binary, LogCallback log) {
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
                        log.apply(new Log(session.sessionId, line));
                    }
                }
                code = process.waitFor();
            }
            session.returnCode = new ReturnCode(session.isCancelled() ? 255 : code);
            session.state = SessionState.COMPLETED;
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            session.state = SessionState.FAILED;
        } finally {
            FFmpegKitConfig.sessions.remove(session);
        }
    }
}
