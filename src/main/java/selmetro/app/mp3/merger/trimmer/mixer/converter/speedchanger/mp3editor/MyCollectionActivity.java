package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.fragment.CollectionFragment;
import app.ads.Ads;
import app.storage.AppDirectories;
import app.storage.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing saved output files, one tab per editing tool. Views are bound only in setupViews,
 * which may run late, after the storage permission prompt returns.
 */
public class MyCollectionActivity extends AppCompatActivity {
    public TextView titleTextView;
    public ImageView backImageView;
    public ViewPager viewPager;
    public LinearLayout topBannerLayout;
    public AdView adView;

    /**
     * Passes every activity result to each attached fragment so the collection tabs can react to
     * work started from a page.
     */
    public void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(i2, i3, intent);
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Mp3EditorApplication.prepareActivity(this);
        Ads.loadScreenAd(this);
        setContentView(R.layout.activity_my_collection);
        // From API 23 storage access is granted at runtime. Without both permissions the views are
        // left unbound until the request result arrives.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0
                    || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                androidx.core.app.ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"}, 101);
                // Returning here skips the banner setup for this launch. topBannerLayout is still
                // null at this point, so the ad code below must not run before setupViews.
                return;
            }
            setupViews();
        } else {
            setupViews();
        }
        // This needs topBannerLayout, which setupViews sets. Reordering this block above
        // setupViews would throw a NullPointerException.
        if (AppUtils.canShowAds(this)) {
            this.adView = Ads.createBanner(this);
            if (this.adView != null) {
                findViewById(R.id.AdMediaLinearLayout).setVisibility(0);
                this.topBannerLayout.addView(this.adView);
            }
        }
    }

    public void onDestroy() {
        super.onDestroy();
        BaseAdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
    }

    public void onPause() {
        super.onPause();
        BaseAdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Views are set up on request code 101 whatever the user answered. A denied grant still shows
     * the tabs, so each page must cope with unreadable folders.
     */
    @SuppressLint({"Override"})
    public void onRequestPermissionsResult(int i2, String[] strArr, int[] iArr) {
        if (i2 == 101) {
            setupViews();
        }
    }

    public void onResume() {
        super.onResume();
        BaseAdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Builds the toolbar, the eleven tabs and the tab fonts. It must run on the main thread after
     * setContentView.
     */
    public final void setupViews() {
        this.titleTextView = (TextView) findViewById(R.id.ActivityTitleTextview);
        this.titleTextView.setText(getResources().getString(R.string.collection_text));
        this.backImageView = (ImageView) findViewById(R.id.ToolbarBackImageView);
        this.backImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyCollectionActivity.this.finish();
            }
        });
        this.viewPager = (ViewPager) findViewById(R.id.CollectionViewPager);
        this.topBannerLayout = (LinearLayout) findViewById(R.id.TopBannerAdLayout);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.CollectionTabLayout);
        // setupWithViewPager is called before the adapter is set. The tabs are rebuilt when the
        // pager later gets its adapter.
        tabLayout.setupWithViewPager(this.viewPager);
        // Each page pairs a folder label with a directory, and the adapter keeps fragments and
        // titles in step by index. Add both together or tab titles shift.
        if (this.viewPager != null) {
            CollectionPagerAdapter collectionPagerAdapter = new CollectionPagerAdapter(getSupportFragmentManager());
            new CollectionFragment();
            CollectionFragment cutFragment = CollectionFragment.newInstance("Mp3Editor/TrimmedSong", AppDirectories.cutDirectory);
            String string = getResources().getString(R.string.cut_text);
            collectionPagerAdapter.fragments.add(cutFragment);
            collectionPagerAdapter.titles.add(string);
            new CollectionFragment();
            CollectionFragment mixFragment = CollectionFragment.newInstance("Mp3Editor/MixedSong", AppDirectories.mixDirectory);
            String string2 = getResources().getString(R.string.mix_text);
            collectionPagerAdapter.fragments.add(mixFragment);
            collectionPagerAdapter.titles.add(string2);
            new CollectionFragment();
            CollectionFragment mergeFragment = CollectionFragment.newInstance("Mp3Editor/MergedSong", AppDirectories.mergeDirectory);
            String string3 = getResources().getString(R.string.merge_text);
            collectionPagerAdapter.fragments.add(mergeFragment);
            collectionPagerAdapter.titles.add(string3);
            new CollectionFragment();
            CollectionFragment convertFragment = CollectionFragment.newInstance("Mp3Editor/Mp3Converter", AppDirectories.convertDirectory);
            String string4 = getResources().getString(R.string.convert_text);
            collectionPagerAdapter.fragments.add(convertFragment);
            collectionPagerAdapter.titles.add(string4);
            new CollectionFragment();
            CollectionFragment muteFragment = CollectionFragment.newInstance("Mp3Editor/Mp3Mute", AppDirectories.muteDirectory);
            String string5 = getResources().getString(R.string.mute_text);
            collectionPagerAdapter.fragments.add(muteFragment);
            collectionPagerAdapter.titles.add(string5);
            new CollectionFragment();
            CollectionFragment splitFragment = CollectionFragment.newInstance("Mp3Editor/Split Mp3", AppDirectories.splitDirectory);
            String string6 = getResources().getString(R.string.split_text);
            collectionPagerAdapter.fragments.add(splitFragment);
            collectionPagerAdapter.titles.add(string6);
            new CollectionFragment();
            CollectionFragment reverseFragment = CollectionFragment.newInstance("Mp3Editor/Mp3Reverser", AppDirectories.reverseDirectory);
            String string7 = getResources().getString(R.string.reverse_text);
            collectionPagerAdapter.fragments.add(reverseFragment);
            collectionPagerAdapter.titles.add(string7);
            new CollectionFragment();
            CollectionFragment speedFragment = CollectionFragment.newInstance("Mp3Editor/Mp3Speed", AppDirectories.speedDirectory);
            String string8 = getResources().getString(R.string.speed_text);
            collectionPagerAdapter.fragments.add(speedFragment);
            collectionPagerAdapter.titles.add(string8);
            new CollectionFragment();
            CollectionFragment videoToAudioFragment = CollectionFragment.newInstance("Mp3Editor/Video to Audio", AppDirectories.videoToAudioDirectory);
            String string9 = getResources().getString(R.string.video_audio);
            collectionPagerAdapter.fragments.add(videoToAudioFragment);
            collectionPagerAdapter.titles.add(string9);
            new CollectionFragment();
            CollectionFragment bitrateFragment = CollectionFragment.newInstance("Mp3Editor/Bitrate", AppDirectories.bitrateDirectory);
            String string10 = getResources().getString(R.string.bitrate_text);
            collectionPagerAdapter.fragments.add(bitrateFragment);
            collectionPagerAdapter.titles.add(string10);
            new CollectionFragment();
            CollectionFragment volumeFragment = CollectionFragment.newInstance("Mp3Editor/Volume", AppDirectories.volumeDirectory);
            String string11 = getResources().getString(R.string.volume_text);
            collectionPagerAdapter.fragments.add(volumeFragment);
            collectionPagerAdapter.titles.add(string11);
            this.viewPager.setAdapter(collectionPagerAdapter);
            // Up to two pages on either side of the visible one stay alive, so a swipe does not
            // reload its file list.
            this.viewPager.setOffscreenPageLimit(2);
        }
        // The tab strip is the TabLayout's first child, and each tab view holds its label as a
        // direct TextView child. Setting the font depends on that nesting and on the adapter
        // already being attached, so the tabs exist.
        ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
        int childCount = viewGroup.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            ViewGroup viewGroup2 = (ViewGroup) viewGroup.getChildAt(i2);
            int childCount2 = viewGroup2.getChildCount();
            for (int i3 = 0; i3 < childCount2; i3++) {
                View childAt = viewGroup2.getChildAt(i3);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setTypeface(androidx.core.content.res.ResourcesCompat.getFont(viewGroup.getContext(), R.font.regular));
                }
            }
        }
    }

    /**
     * Pager adapter backed by two parallel lists. The page count comes from fragments only, so
     * titles must get exactly one entry per fragment.
     */
    public static class CollectionPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public CollectionPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

    }
}
