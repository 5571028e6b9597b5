/*
 * The tone song added in setUp is reversed through the selector and its save dialog. setUp grants
 * storage, clears the cached SettingsStore instance, and makes AsyncTask work run on the calling
 * thread, so the song list has loaded when the selector is returned. The ConvertSongTest helpers
 * open the dialog and read the started ProcessModel.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.List;

import app.process.ProcessModel;
import app.storage.AppDirectories;
import app.storage.SettingsStore;
import testutil.TestMedia;

/** Reverse (dashboard 8888): SongSelector, tap a song, the save dialog, PerformCommand. */
@RunWith(RobolectricTestRunner.class)
public class ReverseSongTest {
    File song;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsStore.instance = null;
        // Using Runnable::run as the executor runs each AsyncTask synchronously on the thread that
        // submits it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestMedia.install();
        song = TestMedia.audio(new File(Environment.getExternalStorageDirectory(), "Music"), "tone.mp3", 1);
        TestMedia.addSong(song, "Tone", "Ann", "First", 1000);
    }

    @Test
    public void reversesIntoTheReverseFolder() {
        SongSelector selector = SongSelectorTest.open(8888);
        Dialog dialog = ConvertSongTest.saveDialog(selector);
        ((Spinner) dialog.findViewById(R.id.ringtone_type)).setSelection(3);
        ((EditText) dialog.findViewById(R.id.filename)).setText("Tone back");
        dialog.findViewById(R.id.save).performClick();

        ProcessModel job = ConvertSongTest.startedJob(selector);
        // The command is the overwrite flag, the input and the areverse filter, then the fixed
        // flags. Next comes a title tag from the typed name, then album and artist tags from the
        // song's media row, with the output path last.
        assertEquals(List.of("-y", "-i", song.getAbsolutePath(), "-af", "areverse", "-merge_presenttype", "veryfast",
                "-metadata_tag", "title=Tone back", "-metadata_tag", "album=First", "-metadata_tag", "artist=Ann", job.outputPath),
                job.cmdModel.getLines());
        assertTrue(job.outputPath, job.outputPath.endsWith(AppDirectories.reverseDirectory + "/Tone back.mp3"));
        assertEquals(4, job.saveAsType);
    }

    @Test
    public void cancelClosesTheDialog() {
        SongSelector selector = SongSelectorTest.open(8888);
        Dialog dialog = ConvertSongTest.saveDialog(selector);
        dialog.findViewById(R.id.cancel).performClick();
        // Cancel only closes the dialog and leaves the selector open.
        assertFalse(dialog.isShowing());
        assertFalse(selector.isFinishing());
    }
}
