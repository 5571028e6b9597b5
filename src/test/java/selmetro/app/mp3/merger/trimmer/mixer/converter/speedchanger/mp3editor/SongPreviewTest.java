/*
 * Opens SongPreviewActivity with a SongModel read from the media store by path and saveAsType 1,
 * then toggles playback. Next it walks the alarm button through the write-settings check and the
 * confirm dialog. Finally it reads the default alarm URI and checks that the row is marked as an
 * alarm and its file has the same bytes as the source.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;

import app.media.SongRepository;
import testutil.TestMedia;

/** The result screen PerformCommand opens: play the new file and set it as a system sound. */
@RunWith(RobolectricTestRunner.class)
public class SongPreviewTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void playsAndSetsTheSongAsTheDefaultAlarm() throws Exception {
        TestMedia.install();
        File song = TestMedia.audio(tmp.getRoot(), "tone.mp3", 2);
        TestMedia.addSong(song, "Tone", "Ann", "First", 2000);
        // Registers a 2000 ms duration with ShadowMediaPlayer for this path, so the preview's
        // player can load the file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The "songmodel" extra carries what SongRepository returns for the path, cast to
        // Serializable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongPreviewActivity.class)
                .putExtra("songmodel", (Serializable) SongRepository.getSongByPath(song.getAbsolutePath(), RuntimeEnvironment.getApplication()))
                .putExtra("saveastype", 1);
        SongPreviewActivity preview = Robolectric.buildActivity(SongPreviewActivity.class, intent).setup().get();

        // The first click starts playback and shows the pause icon; the second pauses and restores
        // the play icon. Each icon is identified by the resource its drawable was created from.
        preview.playButton.performClick();
        assertTrue(preview.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_paus_player, shadowOf(preview.playButton.getDrawable()).getCreatedFromResId());
        preview.playButton.performClick();
        assertFalse(preview.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_player, shadowOf(preview.playButton.getDrawable()).getCreatedFromResId());

        // Until the user allows WRITE_SETTINGS the permission dialog comes first.
        shadowOf(preview.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), preview.getPackageName(), AppOpsManager.MODE_DEFAULT);
        preview.findViewById(R.id.AlarmButton).performClick();
        assertEquals(preview.getString(R.string.permission_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        ShadowDialog.getLatestDialog().dismiss();

        // With the grant, the button shows a confirm dialog that mentions the alarm, and its
        // positive button sets the alarm.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        preview.findViewById(R.id.AlarmButton).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().contains(preview.getString(R.string.as_alaram)));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Uri alarm = RingtoneManager.getActualDefaultRingtoneUri(preview, RingtoneManager.TYPE_ALARM);
        try (Cursor c = preview.getContentResolver().query(alarm, new String[]{"is_alarm", "_data"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(0));
            // Comparing bytes instead of paths checks that the alarm row holds the same audio
            // wherever its file lies.
            assertArrayEquals(Files.readAllBytes(song.toPath()), Files.readAllBytes(new File(c.getString(1)).toPath()));
        }
    }
}
