/*
 * Robolectric tests of the trimming screen, Mp3Trimmer, which is opened with a file path in the
 * "key" extra. Each test grants storage permissions, installs the media library from TestMedia,
 * writes a tone into a temporary folder, gives its length to Robolectric's media player and builds
 * the activity. Loading is not finished when setup returns, so open keeps running the main looper
 * until the caption is set or a ConfirmDialog is showing. The tests then move markers by touch or
 * key events and press buttons, and check the trimmer's fields, the dialogs it shows and the
 * ProcessModel handed to PerformCommand.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.process.ProcessModel;
import app.storage.AppDirectories;
import app.storage.AppUtils;
import app.ui.dialogs.ConfirmDialog;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.MarkerView;
import testutil.TestMedia;

/** Cut: SongSelector opens Mp3Trimmer with the song's path under "key". */
@RunWith(RobolectricTestRunner.class)
public class CutSongTest {
    /**
     * Gives each test a fresh directory for its audio and text files, deleted when the test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // The grant has to come before buildActivity so that it already holds while the screen
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestMedia.install();
    }

    /**
     * Checks the condition every 20 ms and runs the main looper after each pause, so that work
     * posted back to the main thread lands; the test fails with "timed out" once 15 seconds of
     * wall-clock time have passed.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Mp3Trimmer open(File file) {
        // A duration of 20000 ms with no preparation delay is registered for every opened path,
        // even the text file, so the player shadow can prepare whatever the screen loads.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(20000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Mp3Trimmer.class).putExtra("key", file.getAbsolutePath());
        Mp3Trimmer trimmer = Robolectric.buildActivity(Mp3Trimmer.class, intent).setup().get();
        // The ConfirmDialog case is the way out for files the screen rejects, as in the
        // unreadable-file test, where the caption is never set.
        waitFor(() -> trimmer.caption != null || ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        return trimmer;
    }

    private Mp3Trimmer openSong(String name) {
        // Writes a 20-second tone, matching the 20000 ms length given to the library and the
        // player.
        File song = TestMedia.audio(tmp.getRoot(), name, 20);
        TestMedia.addSong(song, "Tone", "Ann", "First", 20000);
        return open(song);
    }

    /**
     * Sends down, move and up with one timestamp, starting at x=100 and moving dx pixels (negative
     * dx goes left), straight to onTouchEvent; the tests expect the marker to move by exactly dx.
     */
    private static void drag(MarkerView marker, float dx) {
        long t = SystemClock.uptimeMillis();
        marker.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        marker.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        marker.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
    }

    @Test
    public void loadsMp3AndWavWithTheFirstFifteenSecondsSelected() {
        // Each format gets its own trimmer, and both files sit side by side in the same temporary
        // folder.
        for (String name : new String[]{"tone.mp3", "tone.wav"}) {
            Mp3Trimmer trimmer = openSong(name);
            // substring(5) drops "tone.", which leaves "mp3" or "wav", the format expected at the
            // start of the info line.
            String format = name.substring(5);
            assertTrue(trimmer.infoView.getText().toString(),
                    trimmer.infoView.getText().toString().matches(format + ", 44100 Hz, 20\\.0\\d seconds"));
            assertEquals(0, trimmer.startPos);
            // endPos is in waveform pixels; converted back it must come to 15000 ms within 30 ms,
            // so by default the first 15 seconds are selected.
            assertEquals(15000, trimmer.waveformView.pixelsToMillis(trimmer.endPos), 30);
            assertEquals("0.00", trimmer.startTimeView.getText().toString());
            // Accepts 14.90 through 15.09 seconds, because the pixel-to-time rounding can land on
            // either side of 15.
            assertTrue(trimmer.endTimeView.getText().toString().matches("1(4\\.9\\d|5\\.0\\d)"));
        }
    }

    @Test
    public void filesItCannotReadShowTheirErrorAndCloseTheScreen() throws Exception {
        // A .txt file is turned away by its extension: the message is bad_extension_error, a
        // space, then "txt".
        File text = tmp.newFile("notes.txt");
        Files.writeString(text.toPath(), "not audio");
        Mp3Trimmer trimmer = open(text);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(trimmer.getString(R.string.bad_extension_error) + " txt", shadowOf(error).getMessage().toString());
        // Pressing OK on the error closes the trimmer.
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(trimmer.isFinishing());

        // This file passes the extension check but holds no frames, so it fails while being read:
        // read_error is shown and the info view carries the parser's "No MP3 frames" text.
        File broken = tmp.newFile("broken.mp3");
        Files.writeString(broken.toPath(), "no frames in here");
        trimmer = open(broken);
        error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(trimmer.getString(R.string.read_error), shadowOf(error).getMessage().toString());
        assertTrue(trimmer.infoView.getText().toString().contains("No MP3 frames"));
    }

    @Test
    public void movingAMarkerOrZoomingChangesTheSelectionShown() {
        Mp3Trimmer trimmer = openSong("tone.mp3");
        // Positions are kept in pixels, so a drag of -100 lowers endPos by exactly 100 and the end
        // time text follows formatTime of the new value.
        int end = trimmer.endPos;
        drag(trimmer.endMarker, -100);
        assertEquals(end - 100, trimmer.endPos);
        assertEquals(trimmer.formatTime(end - 100), trimmer.endTimeView.getText().toString());
        // The end marker stops at the start marker.
        drag(trimmer.endMarker, -10000);
        assertEquals(trimmer.startPos, trimmer.endPos);
        // A held left key steps faster; the end marker still stops at the start marker.
        trimmer.startPos = 100;
        trimmer.endPos = 120;
        for (int i = 0; i < 15; i++) {
            trimmer.endMarker.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        }
        assertEquals(trimmer.startPos, trimmer.endPos);

        // Moves the end marker 10 seconds' worth of pixels to the right before the zoom, so the
        // end time being compared is not zero.
        drag(trimmer.endMarker, trimmer.waveformView.secondsToPixels(10));
        String shown = trimmer.endTimeView.getText().toString();
        int max = trimmer.maxPos;
        // Zooming in doubles maxPos, the waveform's length in pixels, yet the end time text stays
        // the same, so marker pixels are rescaled along with it.
        trimmer.findViewById(R.id.TrimZoomInButton).performClick();
        assertEquals(2 * max, trimmer.maxPos);
        assertEquals(shown, trimmer.endTimeView.getText().toString());
    }

    @Test
    public void playThenPauseTogglesPlaybackOfTheSelection() {
        Mp3Trimmer trimmer = openSong("tone.mp3");
        // The media player is only created once loading is done, so play is pressed after it
        // exists.
        waitFor(() -> trimmer.mediaPlayer != null);
        // One click sets both the screen's flag and the shadow player playing; the second click
        // clears both.
        trimmer.playButton.performClick();
        assertTrue(trimmer.isPlaying);
        assertTrue(trimmer.mediaPlayer.isPlaying());
        trimmer.playButton.performClick();
        assertFalse(trimmer.isPlaying);
        assertFalse(trimmer.mediaPlayer.isPlaying());
    }

    @Test
    public void saveWithoutFadeStartsTheCutOfTheSelection() {
        Mp3Trimmer trimmer = openSong("tone.mp3");
        // Dragging 2 seconds' worth of pixels puts the cut start near 00:00:02, and pixel rounding
        // can turn that into 00:00:01.9x.
        drag(trimmer.startMarker, trimmer.waveformView.secondsToPixels(2));
        trimmer.findViewById(R.id.TrimSaveButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.filename)).setText("Short");
        ((Spinner) dialog.findViewById(R.id.ringtone_type)).setSelection(1);
        // The file name "Short" and ringtone type position 1 come back later as the output name
        // and saveAsType 1.
        dialog.findViewById(R.id.save).performClick();
        // Runs the posted work so that PerformCommand has been started before it is checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent perform = shadowOf(trimmer).getNextStartedActivity();
        assertEquals(PerformCommand.class.getName(), perform.getComponent().getClassName());
        ProcessModel model = (ProcessModel) perform.getSerializableExtra("process_model");
        List<String> cmd = model.cmdModel.getLines();
        // The times are rebuilt from the marker pixels with the same formatter, so they have to
        // equal the -ss and -to arguments character for character.
        String from = AppUtils.formatDurationPrecise((long) trimmer.waveformView.pixelsToMillis(trimmer.startPos));
        String to = AppUtils.formatDurationPrecise((long) trimmer.waveformView.pixelsToMillis(trimmer.endPos));
        assertTrue(from, from.startsWith("00:00:02.0") || from.startsWith("00:00:01.9"));
        // The first nine arguments overwrite the output, read the song, cut from start to end and
        // copy the video stream.
        assertEquals(List.of("-y", "-i", trimmer.song.getPath(), "-ss", from, "-to", to, "-c:v", "copy"), cmd.subList(0, 9));
        // The output file is the command's last argument and lies in the cut directory under the
        // chosen name.
        String out = cmd.get(cmd.size() - 1);
        assertEquals(out, model.outputPath);
        assertTrue(out, out.contains("/" + AppDirectories.cutDirectory + "/Short"));
        assertEquals(1, model.saveAsType);
        assertTrue(trimmer.isFinishing());
    }
}
