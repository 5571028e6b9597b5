/*
 * Keeps the app's settings in one private SharedPreferences file named settings. The constructor
 * stores that file in a static field that every static getter and setter reads, so getInstance
 * must run before any of them. getInstance builds the single instance from the application
 * context.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {

    public static SharedPreferences preferences;
    public static SettingsStore instance;


    public SettingsStore(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public final static SettingsStore getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsStore(context.getApplicationContext());
        }
        return instance;
    }

    public static String getLanguage() {
        return preferences.getString("mstudio_language", "");
    }

    public static void setLanguage(String code) {
        preferences.edit().putString("mstudio_language", code).apply();
    }

    public final String getSongSortOrder() {
        return preferences.getString("_song_sort_order", "title_key");
    }
    public final String getVideoSortOrder() {
        return preferences.getString("_video_sort_order", "title");
    }
    public static int getAdjustmentDurationIndex() {
        return preferences.getInt("_adjustment_duration", 1);
    }

    /**
     * Index 5 wraps to 0, so stepping past the last of the five choices starts again at the first.
     */
    public static void setAdjustmentDurationIndex(int index) {
        if (index == 5) {
            index = 0;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("_adjustment_duration", index);
        editor.apply();
        editor.commit();
    }
    /**
     * A missing count is read as 1, so the first call stores 2. commit writes synchronously.
     */
    public static void incrementUserClickCount() {
        int userClickCount = preferences.getInt("user_click_count", 1);
        userClickCount += 1;
        preferences.edit().putInt("user_click_count", userClickCount).commit();
    }
}
