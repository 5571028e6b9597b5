/*
 * Robolectric tests of AudioBitrateActivity, opened with the EditorScreens helpers on an mp3 made
 * by TestMedia. The first test feeds the shadow media extractor the bit rate that ffprobe reads
 * and checks the bitrate shown. It then drags the range bar, saves under a new name and checks the
 * ProcessModel handed to PerformCommand. The others cover a track format without a bit rate,
 * replay after the end and releasing the player when the activity is recreated.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.EditorScreens.*;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

import app.process.ProcessModel;
import app.storage.AppDirectories;
import testutil.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class BitrateChangeTest {
    /**
     * Each test's files go into a fresh folder that is deleted after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void showsTheCurrentBitrateAndSavesTheChosenOne() throws Exception {
        // A 5-second sine tone encoded at 128k.
        File mp3 = TestMedia.ffmpeg(new File(tmp.getRoot(), "tone.mp3"), "-f", "lavfi", "-i", "sine=duration=5", "-b:a", "128k");
        // Robolectric has no media extractor: it gets the stream format ffprobe reads from the file.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries",
                "stream=bit_rate", "-of", "csv=p=0", mp3.getPath()).start();
        // The sample rate and channel count are fixed here; only KEY_BIT_RATE comes from the file.
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, 44100, 1);
        // With csv=p=0, ffprobe prints the bare rate in bits per second, e.g. 128000, which the
        // screen must show as "128 Kb/s".
        format.setInteger(MediaFormat.KEY_BIT_RATE, Integer.parseInt(new String(probe.getInputStream().readAllBytes()).trim()));
        // Registers the format under this file's path so the extractor the screen opens reports
        // it; no sample bytes are needed.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(mp3.getPath()), format, new byte[0]);

        // 5000 ms is the length of the 5-second tone.
        AudioBitrateActivity screen = open(AudioBitrateActivity.class, mp3, 5000);
        assertEquals("128 Kb/s", text(screen, R.id.OriginalBitrateTextView));
        assertEquals("Tone", text(screen, R.id.SongNameTextView));

        // Dragging the right thumb from the end to the middle halves the chosen rate, so 128
        // becomes 64.
        drag(screen.bitrateRangeBar, 1.0, 0.5);
        assertEquals("64 kb/s", text(screen, R.id.NewBitrateTextView));

        screen.findViewById(R.id.ChangeBitrateTextView).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.filename)).setText("slow");
        save.findViewById(R.id.save).performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(PerformCommand.class.getName(), started.getComponent().getClassName());
        ProcessModel job = (ProcessModel) started.getSerializableExtra("process_model");
        List<String> command = job.cmdModel.getLines();
        // The bitrate value is the element right after its flag token, e.g. "-bitrate_tag", "64k".
        assertEquals("64k", command.get(command.indexOf("-bitrate_tag") + 1));
        String out = stored(AppDirectories.bitrateDirectory, "slow.mp3");
        // The output path is the last argument and also the job's outputPath.
        assertEquals(out, command.get(command.size() - 1));
        assertEquals(out, job.outputPath);
        assertEquals(1, job.saveAsType);
        // Saving hands the job off and closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTrackWithoutBitrateShowsTheFileBitrate() {
        File mp3 = TestMedia.ffmpeg(new File(tmp.getRoot(), "tone.mp3"), "-f", "lavfi", "-i", "sine=duration=5", "-b:a", "128k");
        // This format has no KEY_BIT_RATE, yet the file's 128 kb/s must still be shown, and the
        // range bar must start at 128.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(mp3.getPath()),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, 44100, 1), new byte[0]);
        AudioBitrateActivity screen = open(AudioBitrateActivity.class, mp3, 5000);
        assertEquals("128 Kb/s", text(screen, R.id.OriginalBitrateTextView));
        assertEquals(128, screen.bitrateRangeBar.getSelectedRightValue().intValue());
    }

    @Test
    public void playAfterTheEndMovesTheProgressAgain() {
        File mp3 = TestMedia.audio(tmp.getRoot(), "tone.mp3", 2);
        AudioBitrateActivity screen = open(AudioBitrateActivity.class, mp3, 2000);
        replayAfterTheEnd(screen, mp3, 2000);
        // Progress must land within 30 ms of 1000 ms, half of the 2000 ms clip.
        assertEquals(1000, screen.progressSeekBar.getProgress(), 30);
    }

    @Test
    public void rotatingReleasesThePlayer() {
        AudioBitrateActivity screen = open(AudioBitrateActivity.class, TestMedia.audio(tmp.getRoot(), "tone.mp3", 2), 2000);
        MediaPlayer player = screen.mediaPlayer;
        // recreate destroys the old activity; its player must reach END, the state a MediaPlayer
        // enters after release().
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
