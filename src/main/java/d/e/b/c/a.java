package d.e.b.c;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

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
    public static InterstitialAd a, b, c, d;

    /** The banner for a screen's ad bar; null when there is none to show. */
    public static AdView a(Activity activity) {
        return null;
    }

    /** Loads a full-screen ad into a, for a user without premium. */
    public static void c(Activity activity) {
        if (!Mp3EditorApplication.isPremiumUser(activity)) {
            InterstitialAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialLoadListener());
        }
    }

    /** Loads the full-screen ad shown before a command runs into b, for a user without premium. */
    public static void d(Activity activity) {
        if (!Mp3EditorApplication.isPremiumUser(activity)) {
            InterstitialAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), new BannerLoadListener());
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
