/*
 * Tests the folder browser that the speed-change selector opens from its browse button. setUp
 * grants storage, makes AsyncTask work run inline, and lays out external storage with a subfolder,
 * two audio files, a text file and a dot-file. It then opens the selector, clicks browse, and
 * builds the picker from the intent that was started for a result. rows reads the titles of the
 * rows on screen. tap clicks one row and drains the main looper, so the new listing or the finish
 * has landed before the test asserts.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import app.storage.SettingsStore;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import testutil.TestMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoundPickerActivityTest {
    File root, mp3;
    SongSelector selector;
    Intent pickerIntent;
    SoundPickerActivity picker;

    @Before
    public void setUp() throws IOException {
        // Permissions are granted before any activity is built, so the picker can list storage as
        // soon as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Drops the static settings instance that an earlier test may have left in the same
        // process.
        SettingsStore.instance = null;
        // AsyncTask bodies run on the calling thread, so the folder listing is complete when
        // setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestMedia.install();
        root = Environment.getExternalStorageDirectory();
        TestMedia.audio(new File(root, "Sub"), "inner.mp3", 1);
        mp3 = TestMedia.audio(root, "b.MP3", 1);
        TestMedia.audio(root, "a.wav", 1);
        new File(root, "notes.txt").createNewFile();
        TestMedia.audio(root, ".hidden.mp3", 1);

        // Opens the selector for tile 4444, the speed changer.
        selector = SongSelectorTest.open(4444);
        selector.findViewById(R.id.BrowseImageView).performClick();
        // Browse must start the picker for a result with request code 978; its intent is kept so
        // receiveResult can match it later.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals(978, started.requestCode);
        pickerIntent = started.intent;
        picker = Robolectric.buildActivity(SoundPickerActivity.class, pickerIntent).setup().get();
    }

    /**
     * Only attached child views are read, so this sees the laid-out rows and not the whole
     * adapter.
     */
    List<String> rows() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < picker.folderRecyclerView.getChildCount(); i++) {
            names.add(((TextView) picker.folderRecyclerView.getChildAt(i).findViewById(R.id.folder_title)).getText().toString());
        }
        return names;
    }

    void tap(int row) {
        picker.folderRecyclerView.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsFoldersThenAudioFiles() {
        // Shows the folder before the files; notes.txt and .hidden.mp3 are left out of the
        // listing.
        assertEquals(List.of("Sub", "a.wav", "b.MP3"), rows());
        TextView type = picker.folderRecyclerView.getChildAt(0).findViewById(R.id.SongSubTitleTextView);
        assertEquals(picker.getString(R.string.type_directory), type.getText().toString());
    }

    @Test
    public void entersAFolderAndGoesBack() {
        tap(0);
        assertEquals(List.of("inner.mp3"), rows());
        assertEquals(new File(root, "Sub").getPath(), picker.pathText.getText().toString());
        // The toolbar arrow climbs one folder. The system back press at the root then finishes the
        // picker with RESULT_CANCELED.
        picker.findViewById(R.id.ToolbarBackImageView).performClick();
        assertEquals(List.of("Sub", "a.wav", "b.MP3"), rows());
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    @Test
    public void returnsThePickedFileToTheSelector() {
        // Registers b.MP3 in the media store, so the selector can turn its path into a SongModel
        // titled Picked.
        TestMedia.addSong(mp3, "Picked", "Artist", "Album", 1000);
        // Row 2 is b.MP3, after Sub and a.wav.
        tap(2);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(mp3.getPath(), result.getStringExtra("result_file_path"));

        // Handing the picker's result back to the selector makes it open the speed changer with
        // that song.
        shadowOf(selector).receiveResult(pickerIntent, Activity.RESULT_OK, result);
        Intent next = shadowOf(selector).getNextStartedActivity();
        assertEquals(SpeedChangerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Picked", ((SongModel) next.getParcelableExtra("songmodel")).getTitle());
    }
}
