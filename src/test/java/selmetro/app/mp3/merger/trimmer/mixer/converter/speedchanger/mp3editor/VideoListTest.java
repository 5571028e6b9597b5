/*
 * makeVideos resets settings, runs AsyncTask work inline, grants storage, and creates two real
 * videos. It registers them in the media store with durations of 4000 and 2000 ms and a bitrate
 * written in afterwards. open builds ChooseVideoActivity and idles the main looper so its list has
 * loaded. shown reads the titles of the rows on screen. The tests cover search and sort, loading
 * once storage is granted, a row opening the audio extractor, the row menu's play and share, and
 * deleting through the system's approval step.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.VideoFile;
import app.storage.SettingsStore;
import testutil.TestMedia;

/** Tile 1111: ChooseVideoActivity lists the device's videos; a row opens VideoToAudioActivity. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Kept so its path can be compared with the one passed to the next screen.
     */
    private File beach;

    @Before
    public void makeVideos() {
        SettingsStore.instance = null;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestMedia.install();
        beach = TestMedia.video(tmp.getRoot(), "beach.mp4", 4);
        // addVideo returns the media store id, which withBitrate uses to update that row.
        withBitrate(TestMedia.addVideo(beach, "beach", 4000));
        withBitrate(TestMedia.addVideo(TestMedia.video(tmp.getRoot(), "alpine.mp4", 2), "alpine", 2000));
    }

    /**
     * Writes 96000 into the BITRATE column of one video row. The list shows it as 96 kbps, which
     * is 96000 / 1000.
     */
    private static void withBitrate(long id) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.BITRATE, 96000);
        RuntimeEnvironment.getApplication().getContentResolver().update(
                ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id), values, null, null);
    }

    private static ChooseVideoActivity open() {
        ChooseVideoActivity activity = Robolectric.buildActivity(ChooseVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> shown(Activity activity) {
        ViewGroup list = activity.findViewById(R.id.VideoRecyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.SongTitleTextView)).getText().toString());
        }
        return titles;
    }

    @Test
    public void listSearchAndSort() {
        ChooseVideoActivity activity = open();
        // Default order puts alpine first.
        assertEquals(List.of("alpine", "beach"), shown(activity));
        // Row 0 is alpine: 2000 ms shows as 00:02 and 96000 as 96 kbps.
        assertEquals("00:02   -   96 kbps   -   mp4", ((TextView) ((ViewGroup) activity.findViewById(R.id.VideoRecyclerView))
                .getChildAt(0).findViewById(R.id.SongSubTitleTextView)).getText().toString());

        EditText search = activity.findViewById(R.id.SearchEditText);
        // An upper-case query still matches beach, so the search ignores case.
        search.setText("BEA");
        assertEquals(List.of("beach"), shown(activity));
        // A query that matches nothing empties the list, even as the first one typed.
        search.setText("");
        search.setText("z");
        assertEquals(List.of(), shown(activity));
        search.setText("");
        assertEquals(List.of("alpine", "beach"), shown(activity));

        // Picking the artist entry closes the sort dialog and reverses the order.
        activity.findViewById(R.id.SortByImageView).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(R.id.ArtistTextView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sort.isShowing());
        assertEquals(List.of("beach", "alpine"), shown(activity));
        // A freshly opened screen keeps that order, so the choice outlives the activity.
        assertEquals(List.of("beach", "alpine"), shown(open()));
    }

    @Test
    public void listLoadsOnceStorageIsGranted() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Both storage permissions start denied, so the list stays empty.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        ChooseVideoActivity activity = open();
        assertEquals(List.of(), shown(activity));

        // The user grants both at the prompt the screen raised.
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        // Grants in the shadow as well as reporting the grant, so any later permission check
        // agrees with the result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("alpine", "beach"), shown(activity));
    }

    @Test
    public void rowOpensVideoToAudioWithThatVideo() {
        ChooseVideoActivity activity = open();
        ((ViewGroup) activity.findViewById(R.id.VideoRecyclerView)).getChildAt(1).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoToAudioActivity.class.getName(), next.getComponent().getClassName());
        // The chosen video travels as a serialized VideoFile under _video_model.
        VideoFile video = (VideoFile) next.getSerializableExtra("_video_model");
        assertEquals("beach.mp4", video.name);
        assertEquals(beach.getPath(), video.path);
        VideoToAudioActivity editor = Robolectric.buildActivity(VideoToAudioActivity.class, next).setup().get();
        // The extractor's end point starts at the video's full length, 4000 ms shown as 00:04.
        assertEquals("00:04", ((TextView) editor.findViewById(R.id.VideoAudioEndPointTextview)).getText().toString());
    }

    @Test
    public void rowMenuPlaysAndSharesTheVideo() {
        ChooseVideoActivity activity = open();
        View menu = ((ViewGroup) activity.findViewById(R.id.VideoRecyclerView)).getChildAt(1).findViewById(R.id.PopupMenu);
        menu.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.PlaySongTextView).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("beach.mp4", play.getData().getLastPathSegment());

        menu.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ShareTextView).performClick();
        // Share goes through a chooser, whose EXTRA_INTENT holds the ACTION_SEND intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends the same content Uri that play opened.
        assertEquals(play.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteFromTheRowMenuReloadsTheList() {
        ChooseVideoActivity activity = open();
        ((ViewGroup) activity.findViewById(R.id.VideoRecyclerView)).getChildAt(0).findViewById(R.id.PopupMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.DeleteTextView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete is recorded as one request awaiting the system's approval, not performed at
        // once.
        assertEquals(1, TestMedia.pendingDeletes.size());

        // The user allows the system's delete request (765).
        TestMedia.approveDeletes();
        // The result for that request reloads the list, now without alpine.
        activity.onActivityResult(765, Activity.RESULT_OK, null);
        assertEquals(List.of("beach"), shown(activity));
        ((EditText) activity.findViewById(R.id.SearchEditText)).setText("al");
        assertEquals(List.of(), shown(activity));
    }
}
