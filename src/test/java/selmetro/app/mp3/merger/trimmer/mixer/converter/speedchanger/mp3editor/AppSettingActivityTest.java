/*
 * Robolectric tests of the settings screen, reached from the dashboard's settings icon. One test
 * checks the language shown and the target each row starts. The other picks a language and follows
 * the restart back to the dashboard. openSettings replays the real navigation: it takes the intent
 * the dashboard started and builds AppSettingActivity from it.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSettingActivityTest {

    private AppSettingActivity openSettings() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.SettingImageView).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        return Robolectric.buildActivity(AppSettingActivity.class, intent).setup().get();
    }

    @Test
    public void rowsOpenTheirPages() {
        AppSettingActivity settings = openSettings();
        // English is expected while no language has been chosen.
        assertEquals(settings.getString(R.string.english_txt), ((TextView) settings.findViewById(R.id.CurrentLangTextView)).getText().toString());
        settings.findViewById(R.id.SendfeedbackLayout).performClick();
        // getNextStartedActivity takes the oldest queued intent off the shadow, so each later call
        // reads the intent from the next click.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(settings).getNextStartedActivity().getAction());
        settings.findViewById(R.id.RateUsLayout).performClick();
        // The store link carries the app's own package id.
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().contains("details?id=" + settings.getPackageName()));
        settings.findViewById(R.id.privacyPolicyLayout).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());
        settings.findViewById(R.id.ChangeLanguageLayout).performClick();
        assertEquals(LanguageActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.ToolbarBackImageView).performClick();
        // The toolbar back icon finishes the screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void choosingALanguageAppliesItToTheNextScreens() {
        AppSettingActivity settings = openSettings();
        settings.findViewById(R.id.ChangeLanguageLayout).performClick();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        RadioGroup group = (RadioGroup) language.findViewById(R.id.LanguageRadioGroup);
        // Fourteen languages are offered; index 3 is German, as the "de" locale and the german_txt
        // checks below show.
        assertEquals(14, group.getChildCount());
        // Checking a radio button alone triggers the restart; no confirm click follows.
        group.check(group.getChildAt(3).getId());
        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), restart.getComponent().getClassName());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, restart).setup().get();
        assertEquals("de", dashboard.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // A fresh settings screen built without any intent must now show German, so the choice
        // persists past the restart intent.
        AppSettingActivity again = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        assertEquals(again.getString(R.string.german_txt), ((TextView) again.findViewById(R.id.CurrentLangTextView)).getText().toString());
    }
}
