/*
 * Tests SongSelector against a media store holding three listable songs in Music and two rows the
 * list must skip. Other test classes share the static helpers. open builds the selector with an
 * ACTION extra and idles the looper, and rows reads one text view from each visible row. tapRow
 * clicks a view in a row, and menu opens a row's popup and clicks an item. The tests cover
 * listing, search, the sort options and the saved order, the storage-permission retry, what each
 * action code leads to, ringtones, and deletion through the 589 request.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import app.storage.SettingsStore;
import app.ui.dialogs.ConfirmDialog;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import testutil.TestMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SongSelectorTest {
    Application app;
    File alpha, bravo, charlie;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clearing the cached SettingsStore instance makes each test read settings afresh. The
        // inline executor makes the list load synchronously.
        SettingsStore.instance = null;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestMedia.install();
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        // Inserted in this order, so date_added grows alpha < charlie < bravo.
        alpha = TestMedia.audio(dir, "alpha.mp3", 1);
        song(alpha, "alpha", "Mike", "Kiwi", 2010, 3);
        charlie = TestMedia.audio(dir, "charlie.mp3", 1);
        song(charlie, "Charlie", "Zed", "Mango", 2020, 1);
        bravo = TestMedia.audio(dir, "bravo.wav", 1);
        song(bravo, "Bravo", "Abe", "Zucchini", 2000, 2);
        // Rows the list leaves out: no title, no duration.
        TestMedia.addSong(alpha, "", "X", "X", 1000);
        TestMedia.addSong(alpha, "Silent", "X", "X", 0);
    }

    /**
     * Adds the row with a 1000 ms duration, then sets year and date_modified through a
     * content-resolver update on the row's id, since addSong takes neither.
     */
    static void song(File file, String title, String artist, String album, int year, long modified) {
        long id = TestMedia.addSong(file, title, artist, album, 1000);
        ContentValues v = new ContentValues();
        v.put("year", year);
        v.put("date_modified", modified);
        RuntimeEnvironment.getApplication().getContentResolver()
                .update(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id), v, null, null);
    }

    /**
     * Builds a selector for the given ACTION code and idles the main looper so its posted loading
     * finishes.
     */
    static SongSelector open(int action) {
        SongSelector selector = Robolectric.buildActivity(SongSelector.class,
                new Intent(RuntimeEnvironment.getApplication(), SongSelector.class).putExtra("ACTION", action)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return selector;
    }

    static List<String> rows(SongSelector selector, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < selector.songRecyclerView.getChildCount(); i++) {
            texts.add(((TextView) selector.songRecyclerView.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * row is a child index and viewId names the clicked view inside that row. The looper is idled
     * so the click's work completes.
     */
    static void tapRow(SongSelector selector, int row, int viewId) {
        selector.songRecyclerView.getChildAt(row).findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void menu(SongSelector selector, int row, int item) {
        tapRow(selector, row, R.id.PopupMenu);
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsSearchesAndSorts() {
        SongSelector selector = open(111);
        // The selector opened with 111 shows the cut title and lists titles A to Z regardless of
        // case.
        assertEquals(app.getString(R.string.cut_text), selector.titleText.getText().toString());
        assertEquals(List.of("alpha", "Bravo", "Charlie"), rows(selector, R.id.SongTitleTextView));
        // Each subtitle is the duration as mm:ss followed by the artist. Every song lasts 1000 ms,
        // so each reads 00:01.
        assertEquals(List.of("00:01 - Mike", "00:01 - Abe", "00:01 - Zed"), rows(selector, R.id.SongSubTitleTextView));

        EditText search = selector.searchInput;
        search.setText("nothing");
        assertEquals(List.of(), rows(selector, R.id.SongTitleTextView));
        // Search ignores case and is not limited to titles: "ZUC" finds Bravo through its album.
        search.setText("ZUC");
        assertEquals(List.of("Bravo"), rows(selector, R.id.SongTitleTextView));
        search.setText("");
        assertEquals(3, rows(selector, R.id.SongTitleTextView).size());

        int[] options = {R.id.ZATextView, R.id.ArtistTextView, R.id.AlbumTextView, R.id.YearTextView,
                R.id.DateAddedTextView, R.id.DateModifiedTextView, R.id.AZTextView};
        // Expected orders: Z to A by title; by artist (Abe, Mike, Zed); by album (Kiwi, Mango,
        // Zucchini); year newest first (2020, 2010, 2000); date added newest first, bravo being
        // inserted last; date modified highest first (3, 2, 1); then back to A to Z.
        String[][] orders = {{"Charlie", "Bravo", "alpha"}, {"Bravo", "alpha", "Charlie"}, {"alpha", "Charlie", "Bravo"},
                {"Charlie", "alpha", "Bravo"}, {"Bravo", "Charlie", "alpha"}, {"alpha", "Bravo", "Charlie"}, {"alpha", "Bravo", "Charlie"}};
        for (int i = 0; i < options.length; i++) {
            selector.sortButton.performClick();
            ShadowDialog.getLatestDialog().findViewById(options[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertArrayEquals(orders[i], rows(selector, R.id.SongTitleTextView).toArray());
        }
        // The last choice, A to Z, is saved in the "settings" preferences under "_song_sort_order"
        // as title_key.
        assertEquals("title_key", app.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("_song_sort_order", null));

        selector.sortButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.YearTextView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A selector opened afresh with another action code shows the year order chosen here, so
        // the saved choice carries over.
        assertEquals(List.of("Charlie", "alpha", "Bravo"), rows(open(4444), R.id.SongTitleTextView));
    }

    @Test
    public void asksAgainWhenStorageIsRefused() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Denying storage makes the selector request it with code 101, and the denied result is
        // then fed back directly.
        shadowOf(app).denyPermissions(storage);
        SongSelector selector = open(111);
        assertEquals(101, shadowOf(selector).getLastRequestedPermission().requestCode);
        selector.onRequestPermissionsResult(101, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The refusal leads to a dialog that cannot be cancelled. Granting storage and pressing
        // its positive button asks again, and the list then loads all three songs.
        assertFalse(shadowOf(ask).isCancelable());
        shadowOf(app).grantPermissions(storage);
        ask.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, rows(selector, R.id.SongTitleTextView).size());
    }

    @Test
    public void handsTheSongToEachTool() {
        SongSelector selector = open(4444);
        // With 4444, tapping row 1 (Bravo in title order) starts SpeedChangerActivity. The
        // parcelable song carries Bravo's path and its 1000 ms duration.
        tapRow(selector, 1, R.id.SongListLayout);
        Intent next = shadowOf(selector).getNextStartedActivity();
        assertEquals(SpeedChangerActivity.class.getName(), next.getComponent().getClassName());
        SongModel song = next.getParcelableExtra("songmodel");
        assertEquals(bravo.getAbsolutePath(), song.getPath());
        assertEquals(1000, song.duration);

        selector = open(111);
        tapRow(selector, 0, R.id.SongListLayout);
        // With 111, only the path is passed, as the "key" extra.
        assertEquals(alpha.getAbsolutePath(), shadowOf(selector).getNextStartedActivity().getStringExtra("key"));

        selector = open(999);
        tapRow(selector, 1, R.id.SongListLayout);
        // With 999, tapping Bravo starts nothing and shows the bitrate warning instead.
        assertEquals(null, shadowOf(selector).getNextStartedActivity());
        assertEquals(app.getString(R.string.bitrate_warn), ((ConfirmDialog) ShadowDialog.getLatestDialog()).message);

        // With 3333, the selector finishes with RESULT_OK and returns the tapped song, row 2
        // (Charlie), as "selectedaudio".
        selector = open(3333);
        tapRow(selector, 2, R.id.SongListLayout);
        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        assertEquals(charlie.getAbsolutePath(), ((SongModel) shadowOf(selector).getResultIntent().getSerializableExtra("selectedaudio")).getPath());
    }

    @Test
    public void setsTheRingtone() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        SongSelector selector = open(111);
        // Row 2 in the default order is Charlie.
        menu(selector, 2, R.id.RingtoneTextView);
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        try (Cursor c = app.getContentResolver().query(ringtone, new String[]{"title", "is_ringtone", "_data"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Charlie", c.getString(0));
            assertEquals(1, c.getInt(1));
            // The ringtone row is flagged is_ringtone, and its file matches the source byte for
            // byte.
            assertArrayEquals(Files.readAllBytes(charlie.toPath()), Files.readAllBytes(new File(c.getString(2)).toPath()));
        }
    }

    @Test
    public void aSongWhoseFileIsGoneIsNotSetAsRingtone() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        SongSelector selector = open(111);
        // The file is deleted after the list is built, so the row still shows. Setting it fails:
        // no default ringtone is stored and the wrong_warning toast appears.
        assertTrue(charlie.delete());
        menu(selector, 2, R.id.RingtoneTextView);
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertEquals(app.getString(R.string.wrong_warning), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletesAfterConfirmation() {
        SongSelector selector = open(111);
        // Row 1 is Bravo. After confirmation the selector sends the 589 intent-sender request, and
        // after TestMedia.approveDeletes the result is delivered directly.
        menu(selector, 1, R.id.DeleteTextView);
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(589, shadowOf(selector).getLastIntentSenderRequest().requestCode);

        TestMedia.approveDeletes();
        selector.onActivityResult(589, Activity.RESULT_OK, null);
        // The list reloads without Bravo, and its file no longer exists.
        assertEquals(List.of("alpha", "Charlie"), rows(selector, R.id.SongTitleTextView));
        assertFalse(bravo.exists());
    }
}
