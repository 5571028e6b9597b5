/*
 * Robolectric tests of the convert action. setUp grants storage, clears SettingsStore, runs
 * AsyncTasks inline and adds one 1000 ms song with a title, artist and album to the test media
 * store. The format test repeats setUp for each of mp3, wav and aac, so every round starts from a
 * fresh selector and song, and it compares the whole command list. The other test checks that a
 * blank name is rejected inside the dialog.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.process.ProcessModel;
import app.storage.AppDirectories;
import app.storage.SettingsStore;
import testutil.TestMedia;

/** Convert (dashboard 6666): SongSelector, tap a song, the converter save dialog, PerformCommand. */
@RunWith(RobolectricTestRunner.class)
public class ConvertSongTest {
    /**
     * The song file made in setUp, whose absolute path is the command's input.
     */
    File song;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Cleared so the settings store is built afresh for each run.
        SettingsStore.instance = null;
        // AsyncTask work runs on the calling thread, so loading has finished when each call
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestMedia.install();
        song = TestMedia.audio(new File(Environment.getExternalStorageDirectory(), "Music"), "tone.mp3", 1);
        // The title, artist, album and 1000 ms given here are what the command's metadata and
        // job.duration must echo.
        TestMedia.addSong(song, "Tone", "Ann", "First", 1000);
    }

    /** Opens the selector for the action and taps the song; returns its save dialog. */
    static Dialog saveDialog(SongSelector selector) {
        // Taps the SongListLayout of row 0; the save dialog is then the latest dialog shown.
        SongSelectorTest.tapRow(selector, 0, R.id.SongListLayout);
        return ShadowDialog.getLatestDialog();
    }

    /** Save pressed: the selector hands the job to PerformCommand and closes. */
    static ProcessModel startedJob(SongSelector selector) {
        // The intent must target PerformCommand and the selector must be finishing before the job
        // is read from it.
        Intent started = shadowOf(selector).getNextStartedActivity();
        assertEquals(PerformCommand.class.getName(), started.getComponent().getClassName());
        assertTrue(selector.isFinishing());
        return (ProcessModel) started.getSerializableExtra("process_model");
    }

    @Test
    public void convertsToEachOfferedFormat() {
        for (String format : new String[]{"mp3", "wav", "aac"}) {
            // setUp runs again for each format because one test method covers all three.
            setUp();
            SongSelector selector = SongSelectorTest.open(6666);
            Dialog dialog = saveDialog(selector);
            Spinner formats = dialog.findViewById(R.id.FileTypeSpinner);
            // Chooses the spinner entry by the format's position in its adapter, not by a fixed
            // index.
            formats.setSelection(((ArrayAdapter<String>) formats.getAdapter()).getPosition(format));
            ((Spinner) dialog.findViewById(R.id.SampleRateSpinner)).setSelection(2);
            ((Spinner) dialog.findViewById(R.id.ringtone_type)).setSelection(1);
            ((EditText) dialog.findViewById(R.id.filename)).setText("Tone " + format);
            dialog.findViewById(R.id.save).performClick();

            ProcessModel job = startedJob(selector);
            List<String> expected = new ArrayList<>(List.of("-y", "-i", song.getAbsolutePath()));
            // wav gets no codec pair; mp3 uses libmp3lame and aac uses aac.
            if (!format.equals("wav")) expected.addAll(List.of("-cnvrt_catag", format.equals("mp3") ? "libmp3lame" : "aac"));
            // The title comes from the typed name, artist and album come from the song, the
            // bitrate stays 128k, and the output path comes last.
            expected.addAll(List.of("-cnvrt_tag", "cnvrt_tag_value", "-bitrate_tag", "128k", "-metadata_tag", "title=Tone " + format,
                    "-metadata_tag", "artist=Ann", "-metadata_tag", "album=First", job.outputPath));
            assertEquals(expected, job.cmdModel.getLines());
            // The output goes to the convert directory, named from the typed name with the format
            // as extension, e.g. "Tone wav.wav".
            assertTrue(job.outputPath, job.outputPath.endsWith(AppDirectories.convertDirectory + "/Tone " + format + "." + format));
            assertEquals(2, job.saveAsType);
            // The job's duration is the 1000 ms given to the song in setUp.
            assertEquals(1000, job.duration);
        }
    }

    @Test
    public void emptyNameShowsTheErrorAndStartsNothing() {
        SongSelector selector = SongSelectorTest.open(6666);
        Dialog dialog = saveDialog(selector);
        ((EditText) dialog.findViewById(R.id.filename)).setText("  ");
        // The name is only spaces and is still refused, so it is trimmed before the empty check.
        dialog.findViewById(R.id.save).performClick();
        assertEquals(selector.getString(R.string.filename_validation), ((TextView) dialog.findViewById(R.id.mp3CutnameError)).getText().toString());
        // On an error the dialog stays open, nothing is started and the selector stays open.
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(selector).getNextStartedActivity());
        assertFalse(selector.isFinishing());
    }
}
