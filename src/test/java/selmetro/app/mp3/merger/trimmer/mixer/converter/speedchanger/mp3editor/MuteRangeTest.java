/*
 * Drives AudioMuteActivity under Robolectric on a generated 20-second tone, using the
 * EditorScreens helpers open, click and text. Each test begins with the fresh screen built in the
 * @Before method. The tests cover the step label and the step buttons on the range bar, the
 * warning when the whole song is still selected, the mute filter and output path handed to
 * PerformCommand, replay after playback ends, and that recreating the activity ends the old
 * MediaPlayer.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.EditorScreens.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.List;

import app.process.ProcessModel;
import app.storage.AppDirectories;
import testutil.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class MuteRangeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AudioMuteActivity screen;

    @Before
    public void openTwentySeconds() {
        // The last argument, 20000, matches the 20-second tone, so the bar starts at 0..20000 ms.
        // The step test relies on this when the range clamps back to both ends.
        screen = open(AudioMuteActivity.class, TestMedia.audio(tmp.getRoot(), "tone.mp3", 20), 20000);
    }

    /**
     * Reads the bar's selected values in milliseconds: the left value is where muting starts and
     * the right value is where it ends.
     */
    private void assertRange(int start, int end) {
        assertEquals(start, screen.rangeBar.getSelectedLeftValue());
        assertEquals(end, screen.rangeBar.getSelectedRightValue());
    }

    @Test
    public void stepButtonsMoveTheRangeByTheChosenStep() {
        assertEquals("100 ms", text(screen, R.id.DurationGapTextView));
        // One tap on the step label moves the step from 100 ms to 1 s. Further taps continue the
        // cycle noted below.
        click(screen, R.id.DurationGapTextView, 1);
        assertEquals("1 s", text(screen, R.id.DurationGapTextView));
        click(screen, R.id.MuteStartUpImageView, 1);
        click(screen, R.id.MuteEndDownImageView, 1);
        // With a 1 s step, one start-up tap gives 0 + 1000 and one end-down tap gives 20000 -
        // 1000.
        assertRange(1000, 19000);
        assertEquals("00:01", text(screen, R.id.MuteStartPointTextview));
        assertEquals("00:19", text(screen, R.id.MuteEndPointTextview));
        // One step back to each end; the second step would leave the song and is ignored.
        click(screen, R.id.MuteStartDownImageView, 2);
        click(screen, R.id.MuteEndUpImageView, 2);
        assertRange(0, 20000);
        // 5 s, 60 s, then round to 10 ms and 100 ms again.
        click(screen, R.id.DurationGapTextView, 4);
        assertEquals("100 ms", text(screen, R.id.DurationGapTextView));
    }

    @Test
    public void wholeSongSelectedWarnsInsteadOfSaving() {
        // The range still covers 0..20000 right after opening, so saving is refused. The warning
        // is the latest dialog and no activity is started.
        click(screen, R.id.MuteAudioTextView, 1);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.warning_mute_1), shadowOf(warning).getMessage().toString());
        assertEquals(warning, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void savesTheRangeInSecondsForTheMuteFilter() {
        // Two taps on the step label reach the 5 s step. One start-up tap then gives 5000, and two
        // end-down taps give 20000 - 2 × 5000 = 10000.
        click(screen, R.id.DurationGapTextView, 2);
        click(screen, R.id.MuteStartUpImageView, 1);
        click(screen, R.id.MuteEndDownImageView, 2);
        assertRange(5000, 10000);
        click(screen, R.id.MuteAudioTextView, 1);
        // Because the range is partial, saving opens the file-name dialog rather than the warning.
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.filename)).setText("quiet");
        save.findViewById(R.id.save).performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(PerformCommand.class.getName(), started.getComponent().getClassName());
        ProcessModel job = (ProcessModel) started.getSerializableExtra("process_model");
        List<String> command = job.cmdModel.getLines();
        // The filter argument is the entry after "-af". It gives the bounds in seconds with
        // milliseconds: 5000 ms becomes 05.000 and 10000 ms becomes 10.000.
        assertEquals("volume=enable='between(t,'05.000','10.000')':volume=0", command.get(command.indexOf("-af") + 1));
        // The output path is the last command argument. It is the typed name plus .mp3 in the mute
        // directory.
        assertEquals(stored(AppDirectories.muteDirectory, "quiet.mp3"), command.get(command.size() - 1));
    }

    @Test
    public void playAfterTheEndMovesTheProgressAgain() {
        // This test builds its own 2-second tone and screen instead of using the shared 20-second
        // one.
        File tone = TestMedia.audio(tmp.getRoot(), "short.mp3", 2);
        AudioMuteActivity screen = open(AudioMuteActivity.class, tone, 2000);
        replayAfterTheEnd(screen, tone, 2000);
        // After the replay, the progress bar is expected near 1000, within a tolerance of 30.
        assertEquals(1000, screen.progressSeekBar.getProgress(), 30);
    }

    @Test
    public void rotatingReleasesThePlayer() {
        MediaPlayer player = screen.mediaPlayer;
        // recreate destroys the current activity. Idling the main looper runs the pending teardown
        // before the old player's shadow state is read, and that state must be END.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
