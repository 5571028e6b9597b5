/*
 * Drives AudioSplitActivity through the shared EditorScreens helpers. The first test moves the
 * split point and starts the split. It then polls ffmpeg-kit's session list to read the command
 * while it runs, waits for that run's thread to end, and follows the outcome dialog home. The
 * other two tests check that playback resumes after the end, and that recreating the screen
 * releases the old player and its audio focus.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.EditorScreens.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.arthenica.ffmpegkit.AbstractSession;
import com.arthenica.ffmpegkit.FFmpegKitConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import java.util.Arrays;
import java.util.List;

import app.storage.AppDirectories;
import testutil.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class SplitAtPointTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void splitsAtTheChosenPointAndShowsTheOutcome() throws Exception {
        // A 20-second tone, so the split point starts in the middle, at 00:10.
        AudioSplitActivity screen = open(AudioSplitActivity.class, TestMedia.audio(tmp.getRoot(), "tone.mp3", 20), 20000);
        assertEquals("00:10", text(screen, R.id.SplitPointDurationTextview));
        click(screen, R.id.DurationGapTextView, 1);
        // After the gap toggle, three steps down and one up land on 8000 ms, so each step is 1000
        // ms: 10000 − 3000 + 1000.
        click(screen, R.id.SplitPointDownImageView, 3);
        click(screen, R.id.SplitPointUpImageView, 1);
        assertEquals(8000, screen.rangeBar.getSelectedRightValue());
        assertEquals("00:08", text(screen, R.id.SplitPointDurationTextview));

        click(screen, R.id.SplitAudioTextView, 1);
        // The progress dialog shows while the split runs.
        assertTrue(screen.dialogHolder.isShowing());
        // The command is seen while its ffmpeg runs.
        long until = System.currentTimeMillis() + 10_000;
        while (FFmpegKitConfig.sessions.isEmpty() && System.currentTimeMillis() < until) Thread.onSpinWait();
        AbstractSession run = FFmpegKitConfig.sessions.get(0);
        List<String> args = Arrays.asList(run.arguments);
        // The first part is cut with -t and the second with -ss. The first output sits just before
        // -ss, and the second output is the last argument.
        int first = args.indexOf("-t"), second = args.indexOf("-ss");
        assertEquals(8.0, Double.parseDouble(args.get(first + 1)), 0);
        assertEquals(8.0, Double.parseDouble(args.get(second + 1)), 0);
        assertEquals(stored(AppDirectories.splitDirectory, "Tone BESplit_1.mp3"), args.get(second - 1));
        assertEquals(stored(AppDirectories.splitDirectory, "Tone BESplit_2.mp3"), args.get(args.size() - 1));

        // ffmpeg refuses the hidden metadata key, so the failure dialog comes; OK goes home.
        while (run.returnCode == null && System.currentTimeMillis() < until) Thread.sleep(20);
        // Joins the thread named after the session, so its completion work has posted to the main
        // looper before the looper is idled.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().equals("ffmpeg-" + run.sessionId)) t.join(10_000);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog outcome = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.wrong_warning), shadowOf(outcome).getMessage().toString());
        outcome.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP is set, so the screens above the dashboard are removed.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void playAfterTheEndMovesTheProgressAgain() {
        File tone = TestMedia.audio(tmp.getRoot(), "tone.mp3", 2);
        AudioSplitActivity screen = open(AudioSplitActivity.class, tone, 2000);
        // The progress check allows 30 ms either way around 1000.
        replayAfterTheEnd(screen, tone, 2000);
        assertTrue(screen.mediaPlayer.isPlaying());
        assertTrue(screen.mediaPlayer.isPlaying());
        assertEquals(1000, screen.progressSeekBar.getProgress(), 30);
    }

    @Test
    public void rotatingReleasesThePlayerAndFocus() {
        AudioSplitActivity screen = open(AudioSplitActivity.class, TestMedia.audio(tmp.getRoot(), "tone.mp3", 2), 2000);
        // Keeps the first player, because recreate builds a new activity with its own player.
        MediaPlayer player = screen.mediaPlayer;
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // END is the state a MediaPlayer enters after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(screen.audioFocusListener, shadowOf(screen.audioManager).getLastAbandonedAudioFocusListener());
    }
}
