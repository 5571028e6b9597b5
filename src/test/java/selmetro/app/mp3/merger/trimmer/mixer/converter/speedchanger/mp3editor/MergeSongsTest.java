/*
 * Robolectric tests of the merge screen, MergeMp3. setUp adds two tones to the TestMedia library,
 * alpha of 2 seconds and beta of 3, and then builds the screen. Songs are added either from the
 * library, which answers for SongSelector (ACTION 3333) with a song in "selectedaudio", or from
 * the file picker, which answers for SoundPickerActivity (request 978) with "result_file_path".
 * The tests check the rows shown, the command and output saved in the ProcessModel given to
 * PerformCommand, the warning for a single song and the removal of rows.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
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

import java.io.File;
import java.io.Serializable;
import java.util.List;

import app.media.SongRepository;
import app.process.ProcessModel;
import testutil.TestMedia;

/**
 * Each test starts from a new merge screen that already sees both songs in the library.
 */
@RunWith(RobolectricTestRunner.class)
public class MergeSongsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File alpha, beta;
    private MergeMp3 merge;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestMedia.install();
        alpha = TestMedia.audio(tmp.getRoot(), "alpha.mp3", 2);
        beta = TestMedia.audio(tmp.getRoot(), "beta.mp3", 3);
        TestMedia.addSong(alpha, "Alpha", "Ann", "First", 2000);
        TestMedia.addSong(beta, "Beta", "Bob", "Second", 3000);
        // The screen is built after the songs are added, so the library holds them before it
        // starts.
        merge = Robolectric.buildActivity(MergeMp3.class).setup().get();
    }

    /** Adds a song the way SongSelector (ACTION 3333) hands it back. */
    private void addFromLibrary(File song) {
        merge.findViewById(R.id.MergeAddSongButton).performClick();
        // Takes the SongSelector request the button started and answers it with the repository's
        // row for the song, which the screen receives as if the selector had returned it.
        ShadowActivity.IntentForResult started = shadowOf(merge).getNextStartedActivityForResult();
        assertEquals(SongSelector.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(3333, started.intent.getIntExtra("ACTION", 0));
        shadowOf(merge).receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                .putExtra("selectedaudio", (Serializable) SongRepository.getSongByPath(song.getAbsolutePath(), merge)));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null when there is none; it finds dialog text without knowing its view id.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void addsFromLibraryAndPickerAndSavesTheMergeCommand() {
        // Beta goes in first and alpha second, so both the rows and the -i arguments follow the
        // order of adding, not the names.
        addFromLibrary(beta);
        merge.findViewById(R.id.MergeAddFileButton).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(merge).getNextStartedActivityForResult();
        assertEquals(SoundPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(978, picker.requestCode);
        shadowOf(merge).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("result_file_path", alpha.getAbsolutePath()));

        // Each added song gives one row, in the order it was added.
        ViewGroup rows = merge.findViewById(R.id.MergeRecyclerView);
        assertEquals(2, rows.getChildCount());
        assertEquals("Beta", ((TextView) rows.getChildAt(0).findViewById(R.id.MergeTrackTitle)).getText().toString());
        assertEquals("Alpha", ((TextView) rows.getChildAt(1).findViewById(R.id.MergeTrackTitle)).getText().toString());

        merge.findViewById(R.id.MergeSaveButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.filename)).setText("Joined");
        dialog.findViewById(R.id.save).performClick();

        Intent perform = shadowOf(merge).getNextStartedActivity();
        assertEquals(PerformCommand.class.getName(), perform.getComponent().getClassName());
        ProcessModel model = (ProcessModel) perform.getSerializableExtra("process_model");
        List<String> cmd = model.cmdModel.getLines();
        // The inputs appear in row order, beta as input 0 and alpha as input 1.
        assertEquals(List.of("-y", "-i", beta.getAbsolutePath(), "-i", alpha.getAbsolutePath()), cmd.subList(0, 5));
        // The concat filter joins two audio-only inputs, n=2 with no video, into the [out] stream.
        assertTrue(cmd.contains("[0:a][1:a]concat=n=2:v=0:a=1[out]"));
        String out = cmd.get(cmd.size() - 1);
        assertEquals(out, model.outputPath);
        // ".mp3" is added to the name typed in the dialog, and the file goes into the Merge
        // folder.
        assertTrue(out, out.endsWith("/Merge/Joined.mp3"));
        assertEquals(1, model.saveAsType);
        assertTrue(merge.isFinishing());
        // The new file's media row carries the last song's artist and album under their own keys.
        try (Cursor row = merge.getContentResolver().query(android.net.Uri.parse(model.outputUri),
                new String[]{MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM}, null, null, null)) {
            // Alpha was added last, so its artist "Ann" and album "First" are expected rather than
            // beta's.
            row.moveToFirst();
            assertEquals("Ann", row.getString(0));
            assertEquals("First", row.getString(1));
        }
    }

    @Test
    public void savingOneSongWarnsAndStartsNothing() {
        addFromLibrary(alpha);
        // With a single song, Save shows the minimum-track warning in place of the name dialog.
        merge.findViewById(R.id.MergeSaveButton).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        String text = merge.getString(R.string.minimun_track_error_merge);
        // The warning text is found by its content, since the search covers the whole dialog
        // window.
        assertTrue(findText(warning.getWindow().getDecorView(), text) != null);
        // The last screen started is still the song selector: no merge was run.
        assertEquals(SongSelector.class.getName(), shadowOf(merge).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removingARowDropsItsSongFromTheMerge() {
        addFromLibrary(alpha);
        addFromLibrary(beta);
        ViewGroup rows = merge.findViewById(R.id.MergeRecyclerView);
        // The first row is alpha, added first; removing it leaves beta as the only row.
        rows.getChildAt(0).findViewById(R.id.MergeTrackRemove).performClick();
        assertEquals(1, rows.getChildCount());
        assertEquals("Beta", ((TextView) rows.getChildAt(0).findViewById(R.id.MergeTrackTitle)).getText().toString());
    }
}
