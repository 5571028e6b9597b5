/*
 * Robolectric tests of the mixing screens. setUp resets the SettingsStore singleton, adds alpha (2
 * s) and beta (3 s) to both the TestMedia library and the player shadow, and builds Mp3Mixer. The
 * first slot is filled by tapping a listed song and the second through the SoundPickerActivity
 * picker; Preview starts PreviewMixing, which the tests then build from that very intent. save
 * picks a length option, names the file "Mixed" and returns the ProcessModel given to
 * PerformCommand; further tests cover clearing slots, the volume, warnings, sorting, back and
 * deletion.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

import app.process.ProcessModel;
import app.storage.SettingsStore;
import testutil.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class MixSongsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File alpha, beta;
    private Mp3Mixer mixer;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The settings store is a static singleton: let it read this test's preferences.
        SettingsStore.instance = null;
        TestMedia.install();
        alpha = song("alpha.mp3", "Alpha", 2);
        beta = song("beta.mp3", "Beta", 3);
        mixer = Robolectric.buildActivity(Mp3Mixer.class).setup().get();
    }

    /**
     * Registers the same length twice, in milliseconds, with the library and with the player
     * shadow, so the list and the player agree on it.
     */
    private File song(String name, String title, int seconds) {
        File file = TestMedia.audio(tmp.getRoot(), name, seconds);
        TestMedia.addSong(file, title, "Artist " + title, "Album " + title, seconds * 1000L);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return file;
    }

    /**
     * Finds a listed row by its title and taps its layout; it fails if no laid-out row has that
     * title.
     */
    private void pickFromList(String title) {
        ViewGroup rows = mixer.findViewById(R.id.MixerRecyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.SongTitleTextView)).getText())) {
                rows.getChildAt(i).findViewById(R.id.SongListLayout).performClick();
                return;
            }
        }
        throw new AssertionError(title + " is not listed");
    }

    private void pickFromFiles(File file) {
        mixer.findViewById(R.id.MixerPickFileButton).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(mixer).getNextStartedActivityForResult();
        assertEquals(SoundPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(978, picker.requestCode);
        shadowOf(mixer).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("result_file_path", file.getAbsolutePath()));
    }

    private String text(int id) {
        return ((TextView) mixer.findViewById(id)).getText().toString();
    }

    /**
     * Fills the first slot with beta and the second with alpha, then builds PreviewMixing from the
     * intent the mixer started, so it gets the same extras.
     */
    private PreviewMixing preview() {
        pickFromList("Beta");
        pickFromFiles(alpha);
        mixer.findViewById(R.id.MixerPreviewButton).performClick();
        Intent started = shadowOf(mixer).getNextStartedActivity();
        assertEquals(PreviewMixing.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PreviewMixing.class, started).setup().get();
    }

    /** Saves the mix with the given radio checked; returns what PerformCommand is started with. */
    private ProcessModel save(PreviewMixing preview, int radio) {
        // The radio sets the output length; tapping mixLinearlayout then opens the name dialog.
        preview.findViewById(radio).performClick();
        preview.findViewById(R.id.mixLinearlayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.filename)).setText("Mixed");
        dialog.findViewById(R.id.save).performClick();
        Intent perform = shadowOf(preview).getNextStartedActivity();
        assertEquals(PerformCommand.class.getName(), perform.getComponent().getClassName());
        assertTrue(preview.isFinishing());
        return (ProcessModel) perform.getSerializableExtra("process_model");
    }

    @Test
    public void picksFillBothSlotsAndClearEmptiesOne() {
        pickFromList("Beta");
        pickFromFiles(alpha);
        assertEquals("Beta", text(R.id.FirstTrackTextView));
        assertEquals("Alpha", text(R.id.SecondTrackTextView));
        mixer.findViewById(R.id.FirstTrackClearButton).performClick();
        // Clearing a slot empties both its text and its song list, and leaves the other slot as it
        // was.
        assertEquals("", text(R.id.FirstTrackTextView));
        assertTrue(mixer.firstSongs.isEmpty());
        assertEquals("Alpha", text(R.id.SecondTrackTextView));
        mixer.findViewById(R.id.SecondTrackClearButton).performClick();
        assertEquals("", text(R.id.SecondTrackTextView));
        assertTrue(mixer.secondSongs.isEmpty());
    }

    @Test
    public void previewShowsBothSongs() {
        PreviewMixing preview = preview();
        assertEquals("Beta", ((TextView) preview.findViewById(R.id.FirstSong_title)).getText().toString());
        assertEquals("Alpha", ((TextView) preview.findViewById(R.id.SecondSong_title)).getText().toString());
        // Durations are shown as minutes and seconds: 3000 ms gives "00:03" and 2000 ms gives
        // "00:02".
        assertEquals("00:03", ((TextView) preview.findViewById(R.id.FirstSongDurationTextView)).getText().toString());
        assertEquals("00:02", ((TextView) preview.findViewById(R.id.SecondSongDurationTextView)).getText().toString());
        // Once the preview has started, the mixer's slots are empty again.
        assertEquals("", text(R.id.FirstTrackTextView));
        assertEquals("", text(R.id.SecondTrackTextView));
    }

    @Test
    public void savingMixesBothInputsForTheChosenLength() {
        // Shortest takes the shorter input, min(3000, 2000) = 2000 ms, and picks the shortest
        // command at argument index 6.
        ProcessModel shortest = save(preview(), R.id.ShortRadioButton);
        List<String> cmd = shortest.cmdModel.getLines();
        assertEquals(List.of("-y", "-i", beta.getAbsolutePath(), "-i", alpha.getAbsolutePath()), cmd.subList(0, 5));
        assertTrue(cmd.get(6).endsWith("mixer_shortest_cmd"));
        assertEquals(2000, shortest.duration);
        assertTrue(shortest.outputPath, shortest.outputPath.endsWith("/Mix/Mixed.mp3"));

        // preview() can be called again on the same mixer because the first preview emptied both
        // slots.
        ProcessModel longest = save(preview(), R.id.LongestRadioButton);
        assertTrue(longest.cmdModel.getLines().get(6).endsWith("mixer_longest_cmd"));
        assertEquals(3000, longest.duration);
    }

    @Test
    public void equalLengthsKeepTheirLength() {
        // Gamma lasts 2 s like alpha, so shortest keeps 2000 ms.
        File gamma = song("gamma.mp3", "Gamma", 2);
        pickFromList("Alpha");
        pickFromFiles(gamma);
        mixer.findViewById(R.id.MixerPreviewButton).performClick();
        PreviewMixing preview = Robolectric.buildActivity(PreviewMixing.class, shadowOf(mixer).getNextStartedActivity()).setup().get();
        assertEquals(2000, save(preview, R.id.ShortRadioButton).duration);
    }

    @Test
    public void volumeAboveHalfStaysAPlayerVolume() {
        PreviewMixing preview = preview();
        // setProgress is followed by calling the listener directly with fromUser true; at 75 the
        // first player's volume must be strictly between 0 and 1.
        preview.firstVolumeSeekBar.setProgress(75);
        shadowOf(preview.firstVolumeSeekBar).getOnSeekBarChangeListener().onProgressChanged(preview.firstVolumeSeekBar, 75, true);
        float volume = shadowOf(preview.firstPlayer).getLeftVolume();
        assertTrue(String.valueOf(volume), volume > 0f && volume < 1f);
    }

    @Test
    public void oneSongTappedTwiceStillWarns() {
        // Only one slot is filled, so each Preview press shows a warning and no screen is started.
        pickFromList("Beta");
        mixer.findViewById(R.id.MixerPreviewButton).performClick();
        mixer.findViewById(R.id.MixerPreviewButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(mixer).getNextStartedActivity());
    }

    @Test
    public void sortingZToAListsBetaFirst() {
        // By default the list is in ascending title order, so Alpha comes first; Z-A stores
        // "title_key DESC" in the settings and reorders the rows.
        ViewGroup rows = mixer.findViewById(R.id.MixerRecyclerView);
        TextView first = rows.getChildAt(0).findViewById(R.id.SongTitleTextView);
        assertEquals("Alpha", first.getText().toString());
        mixer.findViewById(R.id.SortByImageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ZATextView).performClick();
        first = rows.getChildAt(0).findViewById(R.id.SongTitleTextView);
        assertEquals("Beta", first.getText().toString());
        assertEquals("title_key DESC", mixer.settings.getSongSortOrder());
    }

    @Test
    public void backWithAPickAsksThenStopLeaves() {
        pickFromList("Beta");
        // With a song picked, back asks first rather than finishing; its positive button then
        // closes the screen.
        mixer.onBackPressed();
        assertFalse(mixer.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mixer.isFinishing());
    }

    @Test
    public void deletingFromTheRowMenuListsTheRest() {
        ViewGroup rows = mixer.findViewById(R.id.MixerRecyclerView);
        // The first row, Alpha, is deleted from its row menu; after the confirm, the mixer sends
        // an intent-sender request with code 589.
        rows.getChildAt(0).findViewById(R.id.PopupMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.DeleteTextView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(589, shadowOf(mixer).getLastIntentSenderRequest().requestCode);
        // Approving the deletes and then returning RESULT_OK for 589 lets the list refresh with
        // Beta alone.
        TestMedia.approveDeletes();
        mixer.onActivityResult(589, Activity.RESULT_OK, null);
        assertEquals(1, rows.getChildCount());
        assertEquals("Beta", ((TextView) rows.getChildAt(0).findViewById(R.id.SongTitleTextView)).getText().toString());
    }
}
