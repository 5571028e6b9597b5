/*
 * Runs PerformCommand on a ProcessModel whose command is "-y", the given input arguments and the
 * output path. setUp prepares a MediaStore row for the output. waitFor polls a condition every 20
 * ms for up to 30 s, idling the main looper each time so callbacks posted by the running command
 * are delivered. The tests cover a successful conversion and which preview screen it opens, a
 * failing input that ends in a warning, and cancelling a long run from the toolbar back button.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.process.ProcessModel;
import app.ui.dialogs.ConfirmDialog;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import testutil.TestMedia;

/** A job's ProcessModel run through PerformCommand, as every editor hands it over. */
@RunWith(RobolectricTestRunner.class)
public class RunCommandTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File in, out;
    private ProcessModel model;

    @Before
    public void setUp() {
        TestMedia.install();
        in = TestMedia.audio(tmp.getRoot(), "in.wav", 2);
        out = new File(tmp.getRoot(), "out.mp3");
        // The MediaStore row an editor makes for its output (AppUtils.exportToMediaStore).
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, out.getAbsolutePath());
        row.put(MediaStore.MediaColumns.TITLE, "out");
        row.put(MediaStore.MediaColumns.DURATION, 2000);
        // The row's id is appended to the content URI to form outputUri, so the job points at this
        // row.
        long id = TestMedia.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        model = new ProcessModel();
        model.cmdModel = command("-i", in.getPath());
        model.outputPath = out.getAbsolutePath();
        model.outputUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/" + id;
        // saveAsType 4 is expected to reach the preview intent unchanged.
        model.saveAsType = 4;
        model.duration = 2000;
    }

    /**
     * Arguments come out as -y, then inputArgs in order, then the output path last.
     */
    private CmdModel command(String... inputArgs) {
        CmdModel.CommandBuilder builder = new CmdModel.CommandBuilder().addArgument("-y");
        for (String arg : inputArgs) builder.addArgument(arg);
        return builder.addArgument(out.getAbsolutePath()).build();
    }

    private PerformCommand start() {
        // The model travels in the "process_model" extra, the same key the mute test reads from
        // the intent an editor starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerformCommand.class).putExtra("process_model", model);
        return Robolectric.buildActivity(PerformCommand.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop ends when the condition holds or the deadline passes. The final assert fails
        // the test on a timeout.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The latest dialog must be an AlertDialog. Idling after the click runs the work it posts.
     */
    private static void clickOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void convertsShowsProgressAndOpensThePreviewWithTheSong() throws Exception {
        PerformCommand activity = start();
        // The 2000 ms duration is shown as hours, minutes, seconds and hundredths.
        assertEquals("00:00:02.00", ((TextView) activity.findViewById(R.id.TotalTextView)).getText().toString());
        // The activity finishes on its own once the conversion completes and the preview is
        // started.
        waitFor(activity::isFinishing);

        assertTrue(out.length() > 0);
        assertEquals("100%", activity.percentageTextView.getText().toString());
        // The exact progress value depends on timing, so only its prefix is checked.
        assertTrue(activity.progressTextView.getText().toString().startsWith("00:00:0"));
        // A free user with a network may see ads: the standard preview.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(out.getAbsolutePath(), ((SongModel) preview.getSerializableExtra("songmodel")).getPath());
        assertEquals(4, preview.getIntExtra("saveastype", 0));
    }

    @Test
    public void premiumUserGetsTheProPreview() throws Exception {
        // With the "IsPreminumVersion" preference set to true, the pro preview opens instead of
        // the standard one.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("IsPreminumVersion", true).commit();
        PerformCommand activity = start();
        waitFor(activity::isFinishing);
        assertEquals(SongPreviewProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failingCommandShowsTheWarningAndOkLeaves() throws Exception {
        // The input file never exists, so the command fails.
        model.cmdModel = command("-i", new File(tmp.getRoot(), "missing.wav").getPath());
        PerformCommand activity = start();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog warning = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.wrong_warning), warning.message);
        clickOk();
        assertTrue(activity.isFinishing());
        // After OK the activity finishes without starting a preview.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backDuringALongRunCancelsAndFinishes() throws Exception {
        // -re reads the 120-second sine at real-time speed, so the run outlasts the steps that
        // follow. The duration is set to match.
        model.cmdModel = command("-re", "-f", "lavfi", "-i", "sine=duration=120");
        model.duration = 120000;
        PerformCommand activity = start();
        // Waiting until a session is registered ensures the back press cancels a command that is
        // actually running.
        waitFor(() -> !FFmpegKitConfig.sessions.isEmpty());
        activity.findViewById(R.id.ToolbarBackImageView).performClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.cancel_task_message), confirm.message);
        clickOk();
        assertTrue(activity.isFinishing());
        // Once the session list empties, the sleep and a final idle give any late callback a
        // chance to show a dialog or start a screen before the checks.
        waitFor(FFmpegKitConfig.sessions::isEmpty);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // A cancel (code 255) shows no warning and opens no preview.
        assertSame(confirm, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
