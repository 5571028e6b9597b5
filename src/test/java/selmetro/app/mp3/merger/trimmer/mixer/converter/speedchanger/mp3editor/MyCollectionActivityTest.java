/*
 * Exercises MyCollectionActivity, a tabbed pager of CollectionFragment lists. setUp fills the
 * media store through TestMedia with two files in the cut directory, one in the merge directory
 * and one in Music. The helpers page, titles and menu reach into the pager adapter's fragments,
 * read the visible row titles, and open a row's popup to click an item, idling the main looper so
 * posted work finishes. The tests cover the tab strip and what each tab lists, setting a ringtone
 * with and without the write-settings grant, and deleting a row through the confirm dialog and the
 * 589 intent-sender request.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.AppDirectories;
import app.ui.dialogs.ConfirmDialog;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.fragment.CollectionFragment;
import testutil.TestMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {
    Application app;
    File cutOld, cutNew, merged;
    MyCollectionActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted before any file is written, so they are in place when
        // the activity is set up at the end of this method.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestMedia.install();
        File base = Environment.getExternalStorageDirectory();
        // Files are added in the order old cut, merged, new cut, other. The later-added new cut is
        // expected above old cut in the first tab.
        cutOld = TestMedia.audio(new File(base, AppDirectories.cutDirectory), "old cut.mp3", 1);
        TestMedia.addSong(cutOld, "Old cut", "A", "B", 1000);
        merged = TestMedia.audio(new File(base, AppDirectories.mergeDirectory), "merged.mp3", 1);
        TestMedia.addSong(merged, "Merged", "A", "B", 1000);
        cutNew = TestMedia.audio(new File(base, AppDirectories.cutDirectory), "new cut.mp3", 1);
        TestMedia.addSong(cutNew, "New cut", "A", "B", 1000);
        // This file lies outside the tool directories, and none of the tabs checked here list it.
        TestMedia.addSong(TestMedia.audio(new File(base, "Music"), "other.mp3", 1), "Other", "A", "B", 1000);
        // setup() takes the activity through create, start and resume, so the pager and its
        // fragments exist before any test reads them.
        activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
    }

    /**
     * Selects the tab first, then takes the fragment at the same index from the adapter's
     * fragments list and returns its RecyclerView.
     */
    RecyclerView page(int index) {
        activity.viewPager.setCurrentItem(index);
        return ((CollectionFragment) ((MyCollectionActivity.CollectionPagerAdapter) activity.viewPager.getAdapter()).fragments.get(index)).songRecyclerView;
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only rows laid out as children are read. That covers every row here, because each tab
        // holds at most two files from setUp.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.SongTitleTextView)).getText().toString());
        }
        return titles;
    }

    /**
     * row is a child index in the list. item is a view id in the dialog that the row's PopupMenu
     * button opens.
     */
    void menu(RecyclerView list, int row, int item) {
        list.getChildAt(row).findViewById(R.id.PopupMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsOneTabPerToolWithItsFilesNewestFirst() {
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.CollectionTabLayout)).getChildAt(0);
        // The strip holds 11 tab views: the cut tab is at index 0 and the merge tab at index 2.
        assertEquals(11, strip.getChildCount());
        assertEquals(app.getString(R.string.cut_text), ((TextView) ((ViewGroup) strip.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals(app.getString(R.string.merge_text), ((TextView) ((ViewGroup) strip.getChildAt(2)).getChildAt(0)).getText().toString());
        assertEquals(List.of("New cut", "Old cut"), titles(page(0)));
        assertEquals(List.of("Merged"), titles(page(2)));
        // No file from setUp belongs to tab 5, so its list is empty.
        assertEquals(List.of(), titles(page(5)));
    }

    @Test
    public void setsARowAsRingtone() {
        // With WRITE_SETTINGS granted, the menu sets the ringtone at once. The default ringtone
        // URI is then queried to read back its title.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        menu(page(2), 0, R.id.RingtoneTextView);
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        try (Cursor c = app.getContentResolver().query(ringtone, new String[]{"title"}, null, null, null)) {
            c.moveToFirst();
            assertEquals("Merged", c.getString(0));
        }
    }

    @Test
    public void asksForTheWriteSettingsGrantFirst() {
        // MODE_ERRORED for OPSTR_WRITE_SETTINGS withholds the grant. The ResolveInfo makes the
        // manage-write-settings intent resolvable, so the activity can start it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "WriteSettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", app.getPackageName(), null)), settings);
        menu(page(2), 0, R.id.RingtoneTextView);
        // Until the dialog is confirmed, no default ringtone is set.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming starts the manage-write-settings screen.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void deletesARowAfterConfirmation() {
        RecyclerView cut = page(0);
        // In newest-first order, row 1 of the cut tab is "Old cut".
        menu(cut, 1, R.id.DeleteTextView);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deletion goes through an intent-sender request with code 589. After
        // TestMedia.approveDeletes, the result for that code is delivered directly, and the list
        // and the file are checked.
        assertEquals(589, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        TestMedia.approveDeletes();
        activity.onActivityResult(589, Activity.RESULT_OK, null);
        assertEquals(List.of("New cut"), titles(page(0)));
        assertFalse(cutOld.exists());
    }
}
