/*
 * Background thread that decodes the trimmer's input file into a SoundFile, reports progress
 * through the given listener and sends the outcome back to Mp3Trimmer. A null result posts an
 * extension error message. An exception stores its text in errorInfo and posts a read error. On
 * success it posts Mp3TrimmerLoadRunnable if keepLoading is set, or finishes the activity if
 * finishActivity is set. The progress dialog is closed on every path.
 */
package app.listeners;

import app.listeners.audio.SoundFile;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Trimmer;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

public class TrimThread extends Thread {
    public final Mp3Trimmer trimmer;
    public final SoundFile.ProgressListener progressListener;

    public TrimThread(Mp3Trimmer trimmer, SoundFile.ProgressListener progressListener) {
        this.trimmer = trimmer;
        this.progressListener = progressListener;
    }

    @Override
    public void run() {
        try {
            // The load blocks, so it runs on this thread; later UI work is posted through
            // trimmer.handler or runOnUiThread.
            trimmer.soundFile = SoundFile.load(
                    trimmer.inputFile.getAbsolutePath(), progressListener);

            // Loading failed: report a missing or unsupported file extension
            if (trimmer.soundFile == null) {
                trimmer.progressDialog.dismiss();

                // song.MP3 becomes song.mp3, which splits into [song, mp3], so the message ends in
                // mp3. A name with no dot, or song. (whose trailing empty piece split drops),
                // gives one piece and the no-extension text.
                String[] bits = trimmer.inputFile.getName().toLowerCase().split("\\.");
                String errorText;

                if (bits.length < 2) {
                    errorText = trimmer.getResources().getString(
                            R.string.no_extension_error);
                } else {
                    errorText = trimmer.getResources().getString(
                                R.string.bad_extension_error)
                                + " "
                                + bits[bits.length - 1];
                }

                final Runnable runnable = new ErrorMessageRunnable(this, errorText);

                trimmer.handler.post(runnable);
                return;
            }
        } catch (final Exception e) {
            trimmer.progressDialog.dismiss();
            e.printStackTrace();

            // The text is stored on the trimmer before TrimmerTextUpdater is queued, and
            // ReadErrorRunnable is posted after both.
            trimmer.errorInfo = e.toString();
            trimmer.runOnUiThread(new TrimmerTextUpdater(this));

            final Runnable runnable = new ReadErrorRunnable(this, e);
            trimmer.handler.post(runnable);
            return;
        }

        trimmer.progressDialog.dismiss();

        // If neither flag is set, the thread ends with only the dialog closed.
        if (trimmer.keepLoading) {
            final Runnable runnable = new Mp3TrimmerLoadRunnable(this);
            trimmer.handler.post(runnable);
        } else if (trimmer.finishActivity) {
            trimmer.finish();
        }

    }
}
