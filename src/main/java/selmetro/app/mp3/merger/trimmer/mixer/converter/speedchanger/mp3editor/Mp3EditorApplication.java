package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

import app.storage.SettingsStore;

/**
 * Application class: applies the chosen language to each screen, answers the premium check and
 * looks up the command tokens by key.
 */
public class Mp3EditorApplication extends Application {

    /**
     * Called by every screen right after super.onCreate: applies the language stored under
     * mstudio_language to the screen's resources.
     */
    public static void prepareActivity(Activity activity) {
        // Called for its side effect: the store must be set up before the static getLanguage reads
        // from it.
        SettingsStore.getInstance(activity);
        String language = SettingsStore.getLanguage();
        // An empty value keeps the system language and leaves the configuration untouched.
        if (language.length() == 0) {
            return;
        }
        // Built from a language code alone, without a region.
        Locale locale = new Locale(language);
        Configuration configuration = activity.getResources().getConfiguration();
        configuration.setLocale(locale);
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }

    /** True once PremiumPurchaseListener has stored a completed premium purchase. */
    public static boolean isPremiumUser(Context context) {
        // The key must match, spelling included, the one the purchase code writes. It reads false
        // until it is written.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("IsPreminumVersion", false);
    }

    /** The command tokens are looked up by key; the key itself is what reaches the command. */
    public static String getFfmpegToken(String key) {
        return key;
    }
}
