/*
 * Lists one radio button per language code and checks the one matching the stored language. When
 * none is stored, it checks the device's default language instead. Button ids map to array indexes
 * with an offset of one. The change listener is attached only after the loop, so the initial check
 * does not save anything or restart the app.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.LanguageBackListener;
import app.storage.SettingsStore;

import java.util.Locale;

/**
 * Language picker: stores the chosen code under mstudio_language and restarts into the app so
 * that every screen is set up in that language.
 */
public class LanguageActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * codes and labels are parallel arrays: entry i of each describes the same language, so both
     * must keep the same length and order.
     */
    public static final String[] codes = {"en", "cs", "da", "de", "el", "es", "fr", "hu", "it", "ja", "ko", "nl", "ru", "tr"};
    public static final int[] labels = {R.string.english_txt, R.string.czech_txt, R.string.danish_txt, R.string.german_txt,
            R.string.greek_txt, R.string.spanish_txt, R.string.french_txt, R.string.hungarian_txt, R.string.italian_txt,
            R.string.japanses_txt, R.string.korean_txt, R.string.dutch_txt, R.string.russian_txt, R.string.turkish_txt};

    public RadioGroup languageGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mp3EditorApplication.prepareActivity(this);
        setContentView(R.layout.activity_language);
        findViewById(R.id.ToolbarBackImageView).setOnClickListener(new LanguageBackListener(this));

        // An empty stored value means no choice was made yet, so the device locale's language code
        // is used for the match.
        String current = SettingsStore.getLanguage();
        if (current.isEmpty()) {
            current = Locale.getDefault().getLanguage();
        }
        languageGroup = (RadioGroup) findViewById(R.id.LanguageRadioGroup);
        for (int i = 0; i < codes.length; i++) {
            RadioButton button = new RadioButton(this);
            // Ids are the index plus one. For example, "de" at index 3 gets id 4.
            button.setId(i + 1);
            button.setText(getResources().getString(labels[i]));
            languageGroup.addView(button);
            if (codes[i].equals(current)) {
                // If no code matches, for example when the device language is not in the list, no
                // button starts checked.
                languageGroup.check(button.getId());
            }
        }
        languageGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Undoes the id offset. For example, checkedId 4 gives index 3, which is "de".
        SettingsStore.setLanguage(codes[checkedId - 1]);
        Intent intent = new Intent(this, DashboardActivity.class);
        // NEW_TASK with CLEAR_TASK drops the existing activities, so the dashboard and every
        // screen opened after it are created fresh.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
