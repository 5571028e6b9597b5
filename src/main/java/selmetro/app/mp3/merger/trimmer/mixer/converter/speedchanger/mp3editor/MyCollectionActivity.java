/*
 * Shows the user's saved output files in a tabbed pager, with one CollectionFragment for each tool
 * folder, built from a relative folder name and the matching AppDirectories entry. On Android M
 * and up, onCreate first checks storage read and write permissions. setupViews then builds the
 * pager, either at once or after the permission answer arrives. A banner ad goes under the toolbar
 * when AppUtils allows ads, and its pause, resume and destroy follow the activity lifecycle.
 * Activity results are passed on to every attached fragment, so requests a fragment started
 * through the activity still reach it.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.fragment.CollectionFragment;
import app.ads.Ads;
import app.storage.AppDirectories;
import app.storage.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields stay null until setupViews runs, so while a permission request is pending
 * topBannerLayout is not yet set.
 */
public class MyCollectionActivity extends AppCompatActivity {
    public TextView titleTextView;
    public ImageView backImageView;
    public ViewPager viewPager;
    public LinearLayout topBannerLayout;
    public AdView adView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment gets every result with the request code unchanged, so a fragment must
        // ignore codes it did not start.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mp3EditorApplication.prepareActivity(this);
        Ads.loadScreenAd(this);
        setContentView(R.layout.activity_my_collection);
        // Below M, storage permissions are granted at install, so the views are built at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
                // Returning here skips the banner block below, so a screen built later from the
                // permission answer gets no banner in this creation.
                return;
            }
            setupViews();
        } else {
            setupViews();
        }
        // The banner is added to topBannerLayout, which setupViews fills in, so this block must
        // come after setupViews.
        if (AppUtils.canShowAds(this)) {
            this.adView = Ads.createBanner(this);
            if (this.adView != null) {
                findViewById(R.id.AdMediaLinearLayout).setVisibility(View.VISIBLE);
                this.topBannerLayout.addView(this.adView);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is only set when a banner was created, so these null checks, like those in
        // onPause and onResume, cover the no-ads case.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    @SuppressLint({"Override"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant results are not read, so setupViews runs whether or not access was given.
        if (requestCode == 101) {
            setupViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Must run after setContentView, since every view is looked up by id. Tabs and pages are
     * matched by index, so each fragment is added together with its title. Adding one without the
     * other gives getPageTitle the wrong name or makes it throw.
     */
    public final void setupViews() {
        this.titleTextView = (TextView) findViewById(R.id.ActivityTitleTextview);
        this.titleTextView.setText(getResources().getString(R.string.collection_text));
        this.backImageView = (ImageView) findViewById(R.id.ToolbarBackImageView);
        this.backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCollectionActivity.this.finish();
            }
        });
        this.viewPager = (ViewPager) findViewById(R.id.CollectionViewPager);
        this.topBannerLayout = (LinearLayout) findViewById(R.id.TopBannerAdLayout);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.CollectionTabLayout);
        // The tab layout is bound before the adapter exists. It picks up the adapter set below and
        // makes one tab per page.
        tabLayout.setupWithViewPager(this.viewPager);
        if (this.viewPager != null) {
            // Eleven pages are built in a fixed order, which is also the tab order: cut, mix,
            // merge, convert, mute, split, reverse, speed, video to audio, bitrate, volume.
            CollectionPagerAdapter collectionPagerAdapter = new CollectionPagerAdapter(getSupportFragmentManager());
            CollectionFragment cutFragment = CollectionFragment.newInstance("Mp3Editor/TrimmedSong", AppDirectories.cutDirectory);
            String cutTitle = getResources().getString(R.string.cut_text);
            collectionPagerAdapter.fragments.add(cutFragment);
            collectionPagerAdapter.titles.add(cutTitle);
            CollectionFragment mixFragment = CollectionFragment.newInstance("Mp3Editor/MixedSong", AppDirectories.mixDirectory);
            String mixTitle = getResources().getString(R.string.mix_text);
            collectionPagerAdapter.fragments.add(mixFragment);
            collectionPagerAdapter.titles.add(mixTitle);
            CollectionFragment mergeFragment = CollectionFragment.newInstance("Mp3Editor/MergedSong", AppDirectories.mergeDirectory);
            String mergeTitle = getResources().getString(R.string.merge_text);
            collectionPagerAdapter.fragments.add(mergeFragment);
            collectionPagerAdapter.titles.add(mergeTitle);
            CollectionFragment convertFragment = CollectionFragment.newInstance("Mp3Editor/Mp3Converter", AppDirectories.convertDirectory);
            String convertTitle = getResources().getString(R.string.convert_text);
            collectionPagerAdapter.fragments.add(convertFragment);
            collectionPagerAdapter.titles.add(convertTitle);
            CollectionFragment muteFragment = CollectionFragment.newInstance("Mp3Editor/Mp3Mute", AppDirectories.muteDirectory);
            String muteTitle = getResources().getString(R.string.mute_text);
            collectionPagerAdapter.fragments.add(muteFragment);
            collectionPagerAdapter.titles.add(muteTitle);
            // Folder names may contain spaces, as here, and are passed on unchanged.
            CollectionFragment splitFragment = CollectionFragment.newInstance("Mp3Editor/Split Mp3", AppDirectories.splitDirectory);
            String splitTitle = getResources().getString(R.string.split_text);
            collectionPagerAdapter.fragments.add(splitFragment);
            collectionPagerAdapter.titles.add(splitTitle);
            CollectionFragment reverseFragment = CollectionFragment.newInstance("Mp3Editor/Mp3Reverser", AppDirectories.reverseDirectory);
            String reverseTitle = getResources().getString(R.string.reverse_text);
            collectionPagerAdapter.fragments.add(reverseFragment);
            collectionPagerAdapter.titles.add(reverseTitle);
            CollectionFragment speedFragment = CollectionFragment.newInstance("Mp3Editor/Mp3Speed", AppDirectories.speedDirectory);
            String speedTitle = getResources().getString(R.string.speed_text);
            collectionPagerAdapter.fragments.add(speedFragment);
            collectionPagerAdapter.titles.add(speedTitle);
            CollectionFragment videoToAudioFragment = CollectionFragment.newInstance("Mp3Editor/Video to Audio", AppDirectories.videoToAudioDirectory);
            String videoToAudioTitle = getResources().getString(R.string.video_audio);
            collectionPagerAdapter.fragments.add(videoToAudioFragment);
            collectionPagerAdapter.titles.add(videoToAudioTitle);
            CollectionFragment bitrateFragment = CollectionFragment.newInstance("Mp3Editor/Bitrate", AppDirectories.bitrateDirectory);
            String bitrateTitle = getResources().getString(R.string.bitrate_text);
            collectionPagerAdapter.fragments.add(bitrateFragment);
            collectionPagerAdapter.titles.add(bitrateTitle);
            CollectionFragment volumeFragment = CollectionFragment.newInstance("Mp3Editor/Volume", AppDirectories.volumeDirectory);
            String volumeTitle = getResources().getString(R.string.volume_text);
            collectionPagerAdapter.fragments.add(volumeFragment);
            collectionPagerAdapter.titles.add(volumeTitle);
            this.viewPager.setAdapter(collectionPagerAdapter);
            // Keeps two pages on each side of the current one alive, so of the eleven pages at
            // most five have live views at once.
            this.viewPager.setOffscreenPageLimit(2);
        }
        // Relies on the tab strip being the TabLayout's first child and on each tab being a
        // ViewGroup. Every TextView found inside a tab gets the regular font.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        int tabCount = tabStrip.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(i);
            int tabChildCount = tabView.getChildCount();
            for (int j = 0; j < tabChildCount; j++) {
                View child = tabView.getChildAt(j);
                if (child instanceof TextView) {
                    ((TextView) child).setTypeface(androidx.core.content.res.ResourcesCompat.getFont(tabStrip.getContext(), R.font.regular));
                }
            }
        }
    }

    /**
     * Serves pages from two parallel lists that setupViews fills. getCount follows fragments only,
     * so titles must hold at least as many entries.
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
            // Returns the same prebuilt instance each time instead of making a new one.
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

    }
}
