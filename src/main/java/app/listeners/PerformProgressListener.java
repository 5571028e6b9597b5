/*
 * FFmpegKit log callback that turns each log line into a progress percentage for PerformCommand.
 * It takes the text after "time=", parses it with AppUtils.parseTimeToMillis and divides it by the
 * process model's duration, capping the result at 100. The percentage and the raw time text are
 * posted to the UI thread through PerformProgressRunnable. Lines with no time report still post an
 * update, carrying progress -1 and a null time.
 */
package app.listeners;

import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;

import app.storage.AppUtils;

import java.util.Scanner;
import java.util.regex.Pattern;

public final class PerformProgressListener implements LogCallback {

    public final PerformCommand activity;

    @Override
    public final void apply(Log log) {
        String message = log.message;
        double totalDuration = activity.processModel.duration;
        // Current position reported after "time=" in the log line.
        String found = new Scanner(message).findWithinHorizon(Pattern.compile("(?<=time=)[^ ]*"), 0);
        String hms = null;
        int progress = -1;
        if (found != null) {
            hms = found.trim().replace(" ", "");
            double currentTime = AppUtils.parseTimeToMillis("HH:mm:ss.SS", hms);
            // The int cast truncates: a time of 29999 against a duration of 60000 gives 49. With a
            // zero duration and a positive time, the division is infinite, the cast yields
            // Integer.MAX_VALUE, and the cap reduces it to 100.
            int percent = (int) ((currentTime / totalDuration) * 100.0d);
            if (percent >= 100) {
                percent = 100;
            }
            progress = percent;
        }
        activity.runOnUiThread(new PerformProgressRunnable(activity, progress, hms));
    }

    public PerformProgressListener(PerformCommand activity) {
        this.activity = activity;
    }
}
