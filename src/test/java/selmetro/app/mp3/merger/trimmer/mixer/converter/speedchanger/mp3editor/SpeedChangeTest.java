/*
 * makeSong uses ffmpeg to build a real three-second, 48 kHz sine mp3 and registers it in the media
 * store. Because the shadows read no file, it also tells Robolectric's player and extractor what
 * the file holds, then loads the file back by path as a SongModel. open passes that model to the
 * activity and idles the main looper. click taps a view repeatedly and idles once at the end. The
 * two tests read the displayed values and the player's parameters, and the job that a save hands
 * to PerformCommand.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Looper;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import app.media.SongRepository;
import app.process.ProcessModel;
import com.google.android.exoplayer2.PlaybackParameters;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import testutil.TestMedia;

/** Tile 4444: SongSelector hands a song to SpeedChangerActivity, which previews and saves speed and pitch. */
@RunWith(RobolectricTestRunner.class)
public class SpeedChangeTest {
    /**
     * Gives each test its own directory, which is deleted afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private SongModel song;

    @Before
    public void makeSong() {
        TestMedia.install();
        File file = TestMedia.ffmpeg(new File(tmp.getRoot(), "tone.mp3"), "-f", "lavfi", "-i", "sine=sample_rate=48000:duration=3");
        TestMedia.addSong(file, "tone", "Artist", "Album", 3000);
        DataSource source = DataSource.toDataSource(file.getPath());
        // MediaInfo takes a duration of 3000 ms and a preparation delay of 0, so prepare completes
        // at once.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Robolectric's extractor reads no file: it is told the track the file holds.
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mpeg", 48000, 1), new byte[0]);
        // Loads the song by path, as the app does.
        song = SongRepository.getSongByPath(file.getPath(), RuntimeEnvironment.getApplication());
    }

    private SpeedChangerActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeedChangerActivity.class);
        // The cast selects putExtra's Serializable overload.
        intent.putExtra("songmodel", (Serializable) song);
        SpeedChangerActivity activity = Robolectric.buildActivity(SpeedChangerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(SpeedChangerActivity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepsChangeSpeedAndPitchOfThePreview() {
        SpeedChangerActivity activity = open();
        // Together the two tests fix the start at 1.0 and each step at 0.01. Fifty taps up give
        // 1.0 + 0.5 = 1.5, and twenty taps down give 1.0 − 0.2 = 0.8.
        click(activity, R.id.SpeedvalueUpImageView, 50);
        click(activity, R.id.PitchvalueDownImageView, 20);

        assertEquals("1.5", ((TextView) activity.findViewById(R.id.SpeedValueTextView)).getText().toString());
        assertEquals("0.8", ((TextView) activity.findViewById(R.id.PitchValueTextView)).getText().toString());
        // Output length is 3 s divided by speed 1.5, which is 2 s, shown as 00:02.
        assertEquals("00:02", ((TextView) activity.findViewById(R.id.OutputDuratioTextView)).getText().toString());
        assertEquals(new PlaybackParameters(1.5f, 0.8f, false), activity.player.player.playbackParameters);
        // Zero pending acknowledgements means the player has applied the new parameters, not just
        // queued them.
        assertEquals(0, activity.player.player.pendingSetPlaybackParametersAcks);

        // The same button toggles between pause and play, and the paused flag follows the player's
        // playWhenReady.
        click(activity, R.id.playpausefloating, 1);
        assertTrue(activity.paused);
        assertFalse(activity.player.getPlayWhenReady());
        click(activity, R.id.playpausefloating, 1);
        assertFalse(activity.paused);
        assertTrue(activity.player.getPlayWhenReady());
    }

    @Test
    public void saveStartsPerformCommandWithTheTempoChain() {
        SpeedChangerActivity activity = open();
        // Here a hundred taps reach speed 2.0 and fifty taps reach pitch 0.5.
        click(activity, R.id.SpeedvalueUpImageView, 100);
        click(activity, R.id.PitchvalueDownImageView, 50);
        click(activity, R.id.ChangeNowTextView, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.filename)).setText("fast");
        dialog.findViewById(R.id.save).performClick();

        // Saving from the filename dialog starts PerformCommand with a serialized ProcessModel.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PerformCommand.class.getName(), next.getComponent().getClassName());
        ProcessModel job = (ProcessModel) next.getSerializableExtra("process_model");
        // Speed 2 over pitch 0.5 leaves tempo 4, past the filter's limit of 2, so it is chained;
        // the pitch step uses the song's own 48 kHz rate.
        assertEquals(List.of("-y", "-i", song.path,
                "-pitch_filter", "tempo_tag2,tempo_tag2.0pitch_tag24000.0",
                "-mixer_third", "mixer_fourth", "-samplerate_tag", "44100", "-bitrate_tag", "320k", "-newvn_tag",
                "-metadata_tag", "title=fast", "-metadata_tag", "artist=Artist", "-metadata_tag", "album=Album",
                job.outputPath), job.cmdModel.getLines());
        // The output goes into the Speed folder, named from the text typed into the dialog.
        assertTrue(job.outputPath, job.outputPath.endsWith("/Music/BestMp3Editor/Speed/fast.mp3"));
        // Expected length 1500 ms is the 3000 ms song at speed 2.0.
        assertEquals(1500, job.duration);
        assertEquals(1, job.saveAsType);
        // The editor finishes once it has handed off the job.
        assertTrue(activity.isFinishing());
    }
}
