package app.ads;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

import app.model.VideoFile;
import app.storage.SettingsStore;
import app.text.FileNames;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3EditorApplication;

/**
 * App helper: the loaded full-screen ads and the banner, the unique output name and the video list.
 */
public class Ads {
    /**
     * Both loaders request this one unit, so screenAd and commandAd come from the same ad unit.
     */
    public static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /** Loaded full-screen ads: screenAd from loadScreenAd(), commandAd from loadCommandAd() (shown by PerformCommand), dashboardAd from the dashboard's ad button, progressAd from PerformCommand. */
    public static InterstitialAd screenAd, commandAd, dashboardAd, progressAd;

    /** The banner for a screen's ad bar; null when there is none to show. */
    public static AdView createBanner(Activity activity) {
        // Always null here, so every caller must cope with having no banner to add.
        return null;
    }

    /** Loads a full-screen ad into screenAd, for a user without premium. */
    public static void loadScreenAd(Activity activity) {
        // For a premium user nothing is loaded and screenAd keeps whatever it held before.
        if (!Mp3EditorApplication.isPremiumUser(activity)) {
            // The ad arrives later through the listener, so screenAd is not set yet when this
            // returns.
            InterstitialAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialLoadListener());
        }
    }

    /** Loads the full-screen ad shown before a command runs into commandAd, for a user without premium. */
    public static void loadCommandAd(Activity activity) {
        if (!Mp3EditorApplication.isPremiumUser(activity)) {
            InterstitialAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), new CommandAdLoadListener());
        }
    }

    /**
     * The output path in dir; when that file exists, " (1)", " (2)"... is added to
     * the name so no file is overwritten.
     */
    public static String uniqueOutputPath(String dir, String name, String ext) {
        String path = FileNames.compose(dir, name, ext);
        // Each try is built from the base name, so suffixes never stack. Example: if "a" and "a
        // (1)" exist, the result uses "a (2)".
        for (int i = 1; new File(path).exists(); i++) {
            path = FileNames.compose(dir, name + " (" + i + ")", ext);
        }
        return path;
    }

    /** The device's videos from MediaStore, in the chosen video sort order. */
    public static ArrayList<VideoFile> queryVideos(Context context) {
        ArrayList<VideoFile> videos = new ArrayList<>();
        // The projection order fixes the indexes read below: 0 id, 1 title, 2 display name, 3
        // data, 4 duration, 5 bitrate.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.BITRATE},
                null, null, SettingsStore.getInstance(context).getVideoSortOrder());
        // The query can return null; the result is then an empty list, never null.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                videos.add(new VideoFile(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getLong(4), cursor.getString(5)));
            }
            cursor.close();
        }
        return videos;
    }
}
