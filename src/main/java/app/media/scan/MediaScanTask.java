/*
 * Writes one set of tag fields into each listed audio file on a background thread using
 * jaudiotagger, then passes all the paths to the Android media scanner. doInBackground works
 * through the file collection, reporting progress and skipping any file that fails, and returns
 * the same params object it received. onPostExecute and onCancelled both start the scan with that
 * object's listener, so scanning happens whether the task finishes or is cancelled, unless the
 * result is null. The context field is read only in those two callbacks.
 */
package app.media.scan;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.CannotWriteException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.TagException;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MediaScanTask extends AsyncTask<MediaScanTask.ScanParams, Integer, MediaScanTask.ScanParams> {
    public Context context;

    public MediaScanTask(Context context) {
        this.context = context;
    }

    @Override
    public ScanParams doInBackground(ScanParams... params) {
        try {

            // Only the first params object is used; an empty call throws here, the outer catch
            // returns null and no scan follows.
            ScanParams result = params[0];
            Iterator iterator = result.files.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                String filePath = (String) iterator.next();
                i++;
                // Progress is (files reached, total), so the third of five files publishes (3, 5).
                publishProgress(i, result.files.size());

                try {
                    File file = new File(filePath);
                    AudioFile audioFile = AudioFileIO.read(file);
                    // Files without a tag get a default one, and setting it on the audio file
                    // makes commit write it.
                    Tag tag = audioFile.getTagOrCreateAndSetDefault();
                    audioFile.setTag(tag);
                    // With a null map the file is committed with its tag unchanged.
                    if (result.tags != null) {
                        for (Map.Entry<FieldKey, String> entry : result.tags.entrySet()) {
                            // Each field is set separately, so a rejected value skips only that
                            // field and the rest are still written.
                            try {
                                tag.setField(entry.getKey(), entry.getValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    audioFile.commit();
                } catch (CannotReadException | IOException | CannotWriteException | TagException | ReadOnlyFileException | InvalidAudioFrameException e) {
                    e.printStackTrace();
                }
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onPostExecute(ScanParams result) {
        super.onPostExecute(result);
        if (result != null) {
            Collection<String> files = result.files;
            // Null MIME types let the scanner work the type out from each file's extension.
            MediaScannerConnection.scanFile(this.context, files.toArray(new String[files.size()]), null, result.listener);
        }
    }

    @Override
    public void onCancelled(ScanParams result) {
        super.onCancelled(result);
        // As in onPostExecute, a null result (cancelled before the work ran, or after it failed)
        // skips the scan.
        if (result != null) {
            Collection<String> files = result.files;
            MediaScannerConnection.scanFile(this.context, files.toArray(new String[files.size()]), null, result.listener);
        }
    }

    public static class ScanParams {
        public final Collection<String> files;
        public final Map<FieldKey, String> tags;
        public MediaScannerConnection.OnScanCompletedListener listener;

        public ScanParams(Collection<String> files, Map<FieldKey, String> tags, MediaScannerConnection.OnScanCompletedListener listener) {
            this.files = files;
            this.tags = tags;
            this.listener = listener;
        }
    }
}
