package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.Serializable;
import java.time.Duration;

import app.storage.SettingsStore;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.BMPEProgressBar;
import testutil.TestMedia;

/** Opens the single-song editors as SongSelector does, on a tone the test makes. */
final class EditorScreens {

    /** A song row for the file, handed on in the "songmodel" extra as SongSelector puts it. */
    static <T extends Activity> T open(Class<T> screen, File audio, int durationMs) {
        // Each open starts from a fresh media store and settings store.
        TestMedia.install();
        SettingsStore.instance = null;
        long id = TestMedia.addSong(audio, "Tone", "Artist", "Album", durationMs);
        // Robolectric's player plays no file; it is told the length, as the device's decoder would find it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        SongModel song = new SongModel(id, 7, 3, "Tone", "Artist", "Album", durationMs, 1, audio.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("songmodel", (Serializable) song);
        // setup() takes the screen through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void click(Activity screen, int id, int times) {
        for (int i = 0; i < times; i++) screen.findViewById(id).performClick();
    }

    /** Lets the song play to its end, then presses play again and lets a second pass; preparing takes a moment, as on a device. */
    static void replayAfterTheEnd(Activity screen, File audio, int durationMs) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Running one second past the song's length makes sure its end is reached.
        looper.idleFor(Duration.ofMillis(durationMs + 1000));
        // This time preparing takes 20 ms, so the replay has to wait for preparation rather than
        // find the player ready at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(durationMs, 20));
        click(screen, R.id.playpausefloating, 1);
        // One second covers the 20 ms preparation and part of the second pass.
        looper.idleFor(Duration.ofSeconds(1));
    }

    /** Drags the thumb at one place on the bar to another (0..1 of its range), as a finger does. */
    static void drag(BMPEProgressBar bar, double from, double to) {
        // Half the height keeps the touch on the bar. Positions go through the bar's own
        // value-to-pixel mapping.
        float y = bar.getHeight() / 2f, x0 = bar.valueToPixel(from), x1 = bar.valueToPixel(to);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        // Events 10 ms apart read as a real move rather than a tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y, 0));
    }

    /** Where MediaStore puts a new file of a tool folder (API 30+). */
    static String stored(String folder, String fileName) {
        // Only the path is built; no file is made.
        return new File(new File(Environment.getExternalStorageDirectory(), folder), fileName).getPath();
    }
}
