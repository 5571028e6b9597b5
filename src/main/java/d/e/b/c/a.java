package d.e.b.c;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

import app.ads.BannerLoadListener;
import app.ads.InterstitialLoadListener;
import app.model.AudioFile;
import app.storage.CounterStore;
import app.text.FileNames;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3EditorApplication;

/**
 * App helper: the loaded full-screen ads and the banner, the unique output name and the video list.
 */
public class a {
    public static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /** Loaded full-screen ads: a from c(), b from d() (shown by PerformCommand), c from the dashboard's ad button, d from PerformCommand. */
    public static d.e.b.b.a.y.a a, b, c, d;

    /** The banner for a screen's ad bar; null when there is none to show. */
    public static d.e.b.b.a.h_2 a(Activity activity) {
        return null;
    }

    // The field d hides the package d in expressions, so y.a's static load is reached through a typed null.

    /** Loads a full-screen ad into a, for a user without premium. */
    public static void c(Activity activity) {
        if (!Mp3EditorApplication.isPremiumUser(activity)) {
            ((d.e.b.b.a.y.a) null).a(activity, AD_UNIT_ID, new d.e.b.b.a.e_2(new d.e.b.b.a.e_2.a()), new InterstitialLoadListener());
        }
    }

    /** Loads the full-screen ad shown before a command runs into b, for a user without premium. */
    public static void d(Activity activity) {
        if (!Mp3EditorApplication.isPremiumUser(activity)) {
            ((d.e.b.b.a.y.a) null).a(activity, AD_UNIT_ID, new d.e.b.b.a.e_2(new d.e.b.b.a.e_2.a()), new BannerLoadListener());
        }
    }

    /**
     * The output path in dir; when that file exists, " (1)", " (2)"... is added to
     * the name so no file is overwritten.
     */
    public static String b(String dir, String name, String ext) {
        String path = FileNames.compose(dir, name, ext);
        for (int i = 1; new File(path).exists(); i++) {
            path = FileNames.compose(dir, name + " (" + i + ")", ext);
        }
        return path;
    }

    /** The device's videos from MediaStore, in the chosen video sort order. */
    public static ArrayList<AudioFile> o(Context context) {
        ArrayList<AudioFile> videos = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.BITRATE},
                null, null, CounterStore.getInstance(context).getVideoSortOrder());
        if (cursor != null) {
            while (cursor.moveToNext()) {
                videos.add(new AudioFile(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getLong(4), cursor.getString(5)));
            }
            cursor.close();
        }
        return videos;
    }
}
