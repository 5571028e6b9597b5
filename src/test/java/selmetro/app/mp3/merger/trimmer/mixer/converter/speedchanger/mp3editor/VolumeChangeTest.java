/*
 * Robolectric tests for AudioVolumeActivity on one generated 3-second tone. The @Before method
 * installs an empty TestMedia provider, renders and adds tone.mp3, registers its duration with
 * ShadowMediaPlayer, and looks the song up by path through SongRepository. open() passes that
 * SongModel in the "songmodel" extra, sets the activity up and idles the main looper. The tests
 * step the volume with the up and down images and compare the shown text, the seek bar's right
 * value and the player's audioVolume, then check the save dialog's empty-name error, the
 * PerformCommand job it starts, and the release of player and audio focus.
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
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import app.process.ProcessModel;
import app.media.SongRepository;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import testutil.TestMedia;

/** Tile 1010: SongSelector hands a song to AudioVolumeActivity, which previews and saves a new volume. */
@RunWith(RobolectricTestRunner.class)
public class VolumeChangeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private SongModel song;

    @Before
    public void makeSong() {
        TestMedia.install();
        File file = TestMedia.audio(tmp.getRoot(), "tone.mp3", 3);
        TestMedia.addSong(file, "tone", "Artist", "Album", 3000);
        // MediaInfo(3000, 0) is a 3000 ms duration with no preparation delay, matching the 3 s
        // tone and its row.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        song = SongRepository.getSongByPath(file.getPath(), RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the controller rather than the activity, so a test could drive later lifecycle
     * steps; these tests only call get().
     */
    private ActivityController<AudioVolumeActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioVolumeActivity.class);
        // The cast selects the putExtra(String, Serializable) overload.
        intent.putExtra("songmodel", (Serializable) song);
        ActivityController<AudioVolumeActivity> controller = Robolectric.buildActivity(AudioVolumeActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void click(AudioVolumeActivity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    @Test
    public void stepsChangeShownVolumeAndPlayerVolume() {
        AudioVolumeActivity activity = open().get();
        TextView shown = activity.findViewById(R.id.VolumeValueTextView);

        // Each step is 0.01 from a start of 1.00: three steps down give 0.97, both in the text and
        // on the player.
        click(activity, R.id.VolumevalueDownImageView, 3);
        assertEquals("0.97", shown.getText().toString());
        assertEquals(0.97f, activity.player.audioVolume, 1e-6);

        // Above 100 % the text keeps rising while the player stays at its 1.0 limit.
        click(activity, R.id.VolumevalueUpImageView, 13);
        // 97 + 13 = 110, shown as "1.1" with no trailing zero.
        assertEquals("1.1", shown.getText().toString());
        assertEquals(1.0f, activity.player.audioVolume, 0f);

        // The bar's ends hold: 200 does not go up, 50 does not go down.
        click(activity, R.id.VolumevalueUpImageView, 120);
        // 110 + 120 would be 230; the bar stops at 200.
        assertEquals(200, activity.volumeSeekBar.getSelectedRightValue().intValue());
        // 200 - 160 would be 40; the bar stops at 50, shown as "0.5".
        click(activity, R.id.VolumevalueDownImageView, 160);
        assertEquals(50, activity.volumeSeekBar.getSelectedRightValue().intValue());
        assertEquals("0.5", shown.getText().toString());

        // Whatever the starting state, one tap on the player view's play/pause control must flip
        // playWhenReady.
        boolean playing = activity.player.getPlayWhenReady();
        ((SimpleExoPlayerView) activity.findViewById(R.id.player_view)).playPauseView.performClick();
        assertEquals(!playing, activity.player.getPlayWhenReady());
    }

    @Test
    public void saveStartsPerformCommandWithTheVolumeFilter() {
        AudioVolumeActivity activity = open().get();
        // 50 steps up from 100 give 150, which the filter below must carry as volume=1.5.
        click(activity, R.id.VolumevalueUpImageView, 50);
        click(activity, R.id.ChangeVolumeTextView, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.filename);
        TextView error = dialog.findViewById(R.id.mp3CutnameError);

        // An empty name keeps the dialog open with the error shown.
        name.setText("  ");
        dialog.findViewById(R.id.save).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(error.getText().length() > 0);
        // Nothing may start until a valid name is given, which also leaves the queue empty for the
        // read after the second save.
        assertNull(shadowOf(activity).getNextStartedActivity());

        name.setText("loud");
        ((Spinner) dialog.findViewById(R.id.ringtone_type)).setSelection(3);
        dialog.findViewById(R.id.save).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PerformCommand.class.getName(), next.getComponent().getClassName());
        ProcessModel job = (ProcessModel) next.getSerializableExtra("process_model");
        List<String> args = job.cmdModel.getLines();
        assertEquals(List.of("-y", "-i", song.path, "-af", "volume=1.5"), args.subList(0, 5));
        assertTrue(job.outputPath, job.outputPath.endsWith("/Music/BestMp3Editor/Volume/loud.mp3"));
        assertEquals(job.outputPath, args.get(args.size() - 1));
        // Spinner position 3, chosen above, must come out as save type 4.
        assertEquals(4, job.saveAsType);
        // No range is cut here, so the job's duration is the whole 3000 ms song.
        assertEquals(3000, job.duration);
        assertTrue(activity.isFinishing());
        // Saving releases the player too, not only the back button.
        assertNull(activity.player);
    }

    @Test
    public void backClosesTheScreenAndReleasesThePlayer() {
        AudioVolumeActivity activity = open().get();
        click(activity, R.id.ToolbarBackImageView, 1);
        assertTrue(activity.isFinishing());
        assertNull(activity.player);
        // The activity's own audioFocusListener must be the last one the shadow AudioManager saw
        // abandoned.
        assertEquals(activity.audioFocusListener, shadowOf(activity.audioManager).getLastAbandonedAudioFocusListener());
    }
}
