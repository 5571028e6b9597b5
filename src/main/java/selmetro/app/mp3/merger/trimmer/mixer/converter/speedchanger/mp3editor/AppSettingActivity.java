/*
 * Shows a settings screen with rows for rating, sending feedback, the privacy policy and changing
 * language. Each row is wired to a listener that receives this activity. onCreate binds the views
 * and may add a banner ad. It then labels the current-language row from the stored language code
 * or, when none is stored, from the device locale. A created banner is kept in topbannerAdView so
 * the pause, resume and destroy callbacks can pass the activity lifecycle on to it.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import app.ads.Ads;
import app.listeners.SendFeedbackClickListener;
import app.listeners.SettingsFinishClickListener;
import app.listeners.OpenLanguageClickListener;
import app.listeners.PrivacyPolicyClickListener;
import app.listeners.RateUsClickListener;
import app.storage.AppUtils;
import app.storage.SettingsStore;

import java.util.Locale;

public class AppSettingActivity extends AppCompatActivity {

    public LinearLayout ChangeLanguageLayout,RateUsLayout,
            SendFeedbackLayout, PrivacyPolicyLayout, TopBannerAdLayout;


    public TextView ActivityTitleTextview, CurrentLangTextView;

    public AdView topbannerAdView;

    public ImageView ToolbarBackImageView;



    /**
     * Holds the language code that onCreate compares against two-letter codes such as "en"; the
     * empty default is replaced there by the stored or device language.
     */
    public String languageCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Mp3EditorApplication.prepareActivity(this);
        Ads.loadScreenAd(this);

        setContentView(R.layout.activity_app_setting);

        TopBannerAdLayout = (LinearLayout) findViewById(R.id.TopBannerAdLayout);
        ChangeLanguageLayout = (LinearLayout) findViewById(R.id.ChangeLanguageLayout);
        PrivacyPolicyLayout = (LinearLayout) findViewById(R.id.privacyPolicyLayout);
        RateUsLayout = (LinearLayout) findViewById(R.id.RateUsLayout);
        SendFeedbackLayout = (LinearLayout) findViewById(R.id.SendfeedbackLayout);
        ActivityTitleTextview = (TextView) findViewById(R.id.ActivityTitleTextview);
        CurrentLangTextView = (TextView) findViewById(R.id.CurrentLangTextView);
        ToolbarBackImageView = (ImageView) findViewById(R.id.ToolbarBackImageView);
        ToolbarBackImageView.setOnClickListener(new SettingsFinishClickListener(this));
        ActivityTitleTextview.setText(getResources().getString(R.string.general_setting));
        // The banner is added only when ads may be shown and the user is not premium; in every
        // other case topbannerAdView stays null and the lifecycle methods below skip it.
        if (!AppUtils.canShowAds(this))
        {}
        else
        {
        	if(!Mp3EditorApplication.isPremiumUser(this))
        	{
	        	topbannerAdView = Ads.createBanner(this);
	        	// createBanner can return null, in which case nothing is added and the ad area
	        	// keeps the visibility set by the layout.
	        	if (topbannerAdView != null)
	        	{
	        		findViewById(R.id.AdMediaLinearLayout).setVisibility(View.VISIBLE);
	        		TopBannerAdLayout.addView(topbannerAdView);
	        	}
        	}
        }

        RateUsLayout.setOnClickListener(new RateUsClickListener(this));
        SendFeedbackLayout.setOnClickListener(new SendFeedbackClickListener(this));
        PrivacyPolicyLayout.setOnClickListener(new PrivacyPolicyClickListener(this));
        ChangeLanguageLayout.setOnClickListener(new OpenLanguageClickListener(this));

        SettingsStore settingsStore = new SettingsStore(this);
        // An empty stored value means no language was chosen, so the device locale's language is
        // used; for example, a device set to French gives "fr" and the row shows the French label.
        languageCode = settingsStore.getLanguage();
        if (languageCode.isEmpty())
        languageCode = Locale.getDefault().getLanguage();
        // contentEquals is an exact, case-sensitive match, so only these lower-case codes set a
        // label; any other code, such as "pt", leaves the row's text as the layout set it.
        if (languageCode.contentEquals("en"))
        {
        	CurrentLangTextView.setText(getResources().getString(R.string.english_txt));
        }
        else if (languageCode.contentEquals("cs"))
        {
        	CurrentLangTextView.setText(getResources().getString(R.string.czech_txt));
        }
        else if (languageCode.contentEquals("da"))
        {
        	CurrentLangTextView.setText(getResources().getString(R.string.danish_txt));
        }
        else if (languageCode.contentEquals("de"))
        {
        	CurrentLangTextView.setText(getResources().getString(R.string.german_txt));
        }
        else if (languageCode.contentEquals("el"))
        {
        	CurrentLangTextView.setText(getResources().getString(R.string.greek_txt));
        }
        else if (languageCode.contentEquals("es"))
        {
        	CurrentLangTextView.setText(getResources().getString(R.string.spanish_txt));
        }
        else if (languageCode.contentEquals("fr"))
        {
        	CurrentLangTextView.setText(getResources().getString(R.string.french_txt));
        }
        else if (languageCode.contentEquals("hu"))
        {
        	CurrentLangTextView.setText(getResources().getString(R.string.hungarian_txt));
        }
        else if (languageCode.contentEquals("it"))
        {
        	CurrentLangTextView.setText(getResources().getString(R.string.italian_txt));
        }
        else if (languageCode.contentEquals("ja"))
        {
        	CurrentLangTextView.setText(getResources().getString(R.string.japanses_txt));
        }
        else if (languageCode.contentEquals("ko"))
        {
        	CurrentLangTextView.setText(getResources().getString(R.string.korean_txt));
        }
        else if (languageCode.contentEquals("nl"))
        {
        	CurrentLangTextView.setText(getResources().getString(R.string.dutch_txt));
        }
        else if (languageCode.contentEquals("ru"))
        {
        	CurrentLangTextView.setText(getResources().getString(R.string.russian_txt));
        }
        else if (languageCode.contentEquals("tr"))
        {
        	CurrentLangTextView.setText(getResources().getString(R.string.turkish_txt));
        }
    }

    /**
     * topbannerAdView is null when no banner was made, so each lifecycle callback checks it before
     * passing pause, resume or destroy on to the ad.
     */
    @Override
	public void onDestroy() {
		super.onDestroy();
    	if (topbannerAdView != null)
		{
			topbannerAdView.destroy();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (topbannerAdView != null)
		{
			topbannerAdView.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (topbannerAdView != null)
		{
			topbannerAdView.resume();
		}
	}
}
