/*
 * Robolectric tests that open VideoToAudioActivity on one generated 8-second video and drive it
 * only through its views. The @Before method resets the settings singleton, installs an empty
 * TestMedia provider, renders trip.mp4 with ffmpeg, adds its video row, registers its duration
 * with ShadowMediaPlayer, and reads the row back as a VideoFile through Ads.queryVideos. open()
 * passes that VideoFile in the "_video_model" extra, sets the activity up and idles the main
 * looper. The tests then check the PerformCommand intent built on save, the start point held at
 * zero, and what the back button leaves behind.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

import app.ads.Ads;
import app.model.VideoFile;
import app.process.ProcessModel;
import app.storage.SettingsStore;
import testutil.TestMedia;

/** VideoToAudioActivity (opened from the video list with "_video_model"): pick a range and a format, save. */
@RunWith(RobolectricTestRunner.class)
public class VideoToAudioTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private VideoFile video;

    @Before
    public void makeVideo() {
        // The store is a static singleton, so nulling it keeps a value built in an earlier test
        // from carrying into this one.
        SettingsStore.instance = null;
        // Must come before addVideo: install() swaps in an empty provider, so rows written to the
        // previous one would not be seen.
        TestMedia.install();
        File file = TestMedia.video(tmp.getRoot(), "trip.mp4", 8);
        TestMedia.addVideo(file, "trip", 8000);
        // MediaInfo(8000, 0) is an 8000 ms duration with no preparation delay, matching both the 8
        // s file and the row's 8000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(8000, 0));
        // Index 0 is the row just added, since the provider was emptied by install() above.
        video = Ads.queryVideos(RuntimeEnvironment.getApplication()).get(0);
    }

    private VideoToAudioActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoToAudioActivity.class);
        intent.putExtra("_video_model", video);
        VideoToAudioActivity activity = Robolectric.buildActivity(VideoToAudioActivity.class, intent).setup().get();
        // Runs work posted to the main thread during setup, so views show their first values
        // before any click.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Each performClick runs the view's listener synchronously, so after the loop the screen
     * reflects all the clicks.
     */
    private static void click(VideoToAudioActivity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    @Test
    public void saveStartsPerformCommandForTheRangeAndFormat() {
        VideoToAudioActivity activity = open();
        // Steps of 1 s (the step after the default 100 ms), start 0 -> 3 -> 2 s, end 8 -> 6 s.
        click(activity, R.id.DurationGapTextView, 1);
        assertEquals("1 s", ((TextView) activity.findViewById(R.id.DurationGapTextView)).getText().toString());
        click(activity, R.id.VideoAudioStartUpImageView, 3);
        click(activity, R.id.VideoAudioStartDownImageView, 1);
        click(activity, R.id.VideoAudioEndDownImageView, 2);
        assertEquals("00:02", ((TextView) activity.findViewById(R.id.VideoAudioStartPointTextview)).getText().toString());
        assertEquals("00:06", ((TextView) activity.findViewById(R.id.VideoAudioEndPointTextview)).getText().toString());
        click(activity, R.id.mp3RadioButton, 1);

        click(activity, R.id.ExtractNowTextView, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.filename)).setText("clip");
        dialog.findViewById(R.id.save).performClick();

        // getNextStartedActivity takes the intent off Robolectric's queue, so each start can be
        // read only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PerformCommand.class.getName(), next.getComponent().getClassName());
        ProcessModel job = (ProcessModel) next.getSerializableExtra("process_model");
        List<String> args = job.cmdModel.getLines();
        // Range 2 s to 6 s must give -ss 2 and -t 4, a length rather than an end time; both are
        // parsed as doubles so "2" and "2.0" pass alike.
        assertEquals(List.of("-y", "-i", video.path, "-newvn_tag", "-acodec", "mp3"), args.subList(0, 6));
        assertEquals("-ss", args.get(6));
        assertEquals(2.0, Double.parseDouble(args.get(7)), 0);
        assertEquals("-t", args.get(8));
        assertEquals(4.0, Double.parseDouble(args.get(9)), 0);
        assertTrue(job.outputPath, job.outputPath.endsWith("/Music/BestMp3Editor/VideoToAudio/clip.mp3"));
        assertEquals(job.outputPath, args.get(args.size() - 1));
        // The job's duration is the cut length in ms: (6 - 2) x 1000 = 4000.
        assertEquals(4000, job.duration);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startCannotStepBelowZero() {
        VideoToAudioActivity activity = open();
        click(activity, R.id.VideoAudioStartUpImageView, 1);
        // One step up then two down would end one step below zero; the left value must hold at 0.
        click(activity, R.id.VideoAudioStartDownImageView, 2);
        assertEquals(0, activity.pointProgressSeekbar.getSelectedLeftValue().intValue());
    }

    @Test
    public void backClosesTheScreenAndReleasesThePlayer() {
        VideoToAudioActivity activity = open();
        click(activity, R.id.ToolbarBackImageView, 1);
        assertTrue(activity.isFinishing());
        assertNull(activity.player);
    }
}
