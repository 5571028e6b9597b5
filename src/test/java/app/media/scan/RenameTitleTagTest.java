/*
 * Robolectric tests of MediaScanTask. One test runs the task with a TITLE tag on a real mp3, then
 * checks with jaudiotagger that the tag was written into the file and that the path reached the
 * media scanner. The other cancels a task before execute and checks that no path is scanned. Both
 * drain the main looper before asserting, so posted completion work has run.
 */
package app.media.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.EnumMap;
import java.util.List;

import testutil.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class RenameTitleTagTest {
    @Test
    public void writesTheNewTitleIntoTheFileAndRescansIt() throws Exception {
        // AsyncTask work runs at once on the calling thread, so the background step is done when
        // execute returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File mp3 = TestMedia.audio(Environment.getExternalStorageDirectory(), "old name.mp3", 1);
        EnumMap<FieldKey, String> tags = new EnumMap<>(FieldKey.class);
        tags.put(FieldKey.TITLE, "New name");

        new MediaScanTask(RuntimeEnvironment.getApplication())
                .execute(new MediaScanTask.ScanParams(List.of(mp3.getPath()), tags, null));
        // Runs whatever the task posted back to the main thread, including any scanner call.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("New name", AudioFileIO.read(mp3).getTag().getFirst(FieldKey.TITLE));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(mp3.getPath()));
    }

    @Test
    public void aTaskCancelledBeforeItRunsScansNothing() {
        MediaScanTask task = new MediaScanTask(RuntimeEnvironment.getApplication());
        task.cancel(true);
        task.execute(new MediaScanTask.ScanParams(List.of("a.mp3"), null, null));
        shadowOf(Looper.getMainLooper()).idle();
        // A task cancelled before it starts must pass no path to the scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }
}
