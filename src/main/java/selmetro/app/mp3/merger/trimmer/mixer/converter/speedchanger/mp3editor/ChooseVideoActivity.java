/*
 * Lists the device's videos in a RecyclerView and lets the user search them by name, choose a sort
 * order kept in shared preferences, and delete items. VideoLoadTask queries the videos off the
 * main thread and then installs a fresh VideoAdapter, which is why every full reload goes through
 * it. Reloads are triggered by the first permission grant, a sort choice, or a confirmed delete
 * when no adapter exists yet. Search works on the in-memory videos list and swaps the adapter's
 * files without querying again. On Android R and above, deletion goes through the system
 * confirmation flow, and its result re-queries the list.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.gms.ads.AdView;

import app.ads.Ads;
import app.listeners.FinishClickListener;
import app.listeners.VideoDeleteHandler;
import app.listeners.VideoSortDialogClickListener;
import app.ui.library.VideoAdapter;
import app.listeners.callbacks.FileListener;
import app.model.VideoFile;
import app.storage.AppUtils;
import app.storage.SettingsStore;

import java.util.ArrayList;
import java.util.List;

public class ChooseVideoActivity extends androidx.appcompat.app.AppCompatActivity implements FileListener {
    /**
     * Passing 0 to setCompoundDrawablesWithIntrinsicBounds leaves that side of the text without a
     * drawable.
     */
    public static final int NO_DRAWABLE = 0;

    public ImageView backImageView, sortImageView;
    public TextView titleTextView;
    public ArrayList<VideoFile> filteredVideos;
    public SettingsStore settings;
    public RecyclerView videoRecyclerView;
    public VideoAdapter videoAdapter;
    public ArrayList<VideoFile> videos;
    public EditText searchEditText;
    public AdView adView;
    public LinearLayout adLayout;

    /**
     * Every TextView child in the menu is first reset to the unchecked radio icon, so only the
     * chosen option ends up checked, whatever was checked before. The sort key is stored under
     * "_video_sort_order" before a new load starts. apply() updates the in-memory preferences at
     * once, even though the disk write is asynchronous.
     */
    public final void setSortOrder(TextView selectedOption, LinearLayout sortMenu, String sortOrder) {
        int optionCount = sortMenu.getChildCount();
        for (int i = 0; i < optionCount; i++) {
            View child = sortMenu.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_unchecked, NO_DRAWABLE, NO_DRAWABLE, NO_DRAWABLE);
            }
        }
        selectedOption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, NO_DRAWABLE, NO_DRAWABLE, NO_DRAWABLE);
        SharedPreferences.Editor editor = SettingsStore.preferences.edit();
        editor.putString("_video_sort_order", sortOrder);
        editor.apply();
        new VideoLoadTask().execute("");
    }
    /**
     * This code has to match the one tested in onActivityResult, so that the delete confirmation's
     * result can be recognised.
     */
    private static final int REQUEST_CODE_DELETE = 765;

    /**
     * Below Android R nothing happens, since the system delete confirmation only exists there; a
     * failed intent send shows a warning and no result arrives.
     */
    public final void requestDelete(final List uriList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The system builds one confirmation dialog for the whole list of content URIs.
            final PendingIntent pi = MediaStore.createDeleteRequest(getContentResolver(), uriList);
            try {
                startIntentSenderForResult(pi.getIntentSender(), REQUEST_CODE_DELETE,
                        null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                Toast.makeText(this, getString(R.string.wrong_warning), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result refreshes the list; a cancelled delete leaves it untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_DELETE:
                    // This query runs on the main thread, unlike the one in VideoLoadTask.
                    ArrayList<VideoFile> videoFiles = Ads.queryVideos(ChooseVideoActivity.this);

                    // An existing adapter keeps its instance and only gets the new list. Without
                    // one, a full background load builds it.
                    if(videoAdapter!=null){
                        videos = videoFiles;
                        videoAdapter.files=videoFiles;
                        videoAdapter.mObservable.notifyChanged();
                    }else{
                        new VideoLoadTask().execute("");

                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The prompt from onCreate (101) loads the list once storage is granted.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the first result, for WRITE_EXTERNAL_STORAGE, is checked. A denial leaves the
            // list empty, and nothing asks again.
            new ChooseVideoActivity.VideoLoadTask().execute("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mp3EditorApplication.prepareActivity(this);
        Ads.loadScreenAd(this);
        setContentView(R.layout.activity_choose_video);
        settings = SettingsStore.getInstance(this);
        titleTextView = findViewById(R.id.ActivityTitleTextview);
        backImageView = findViewById(R.id.ToolbarBackImageView);
        sortImageView = findViewById(R.id.SortByImageView);
        videoRecyclerView = findViewById(R.id.VideoRecyclerView);
        // The divider is added once here, not on each load, so sort reloads do not stack them.
        videoRecyclerView.addItemDecoration(new DividerItemDecoration(ChooseVideoActivity.this, LinearLayoutManager.VERTICAL));
        filteredVideos = new ArrayList<>();
        videos = new ArrayList<>();

        // Below M, storage permissions are granted at install time, so loading starts straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                new VideoLoadTask().execute("");
            } else {
                androidx.core.app.ActivityCompat.requestPermissions(ChooseVideoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
            }
        } else {
            new VideoLoadTask().execute("");
        }

        titleTextView.setText(getResources().getString(R.string.choose_video_hint));
        backImageView.setOnClickListener(new FinishClickListener(ChooseVideoActivity.this));

        searchEditText = findViewById(R.id.SearchEditText);
        adLayout = findViewById(R.id.TopBannerAdLayout);

        if (AppUtils.canShowAds(ChooseVideoActivity.this)) {
            adView = Ads.createBanner(ChooseVideoActivity.this);
            if (adView != null) {
                this.findViewById(R.id.AdMediaLinearLayout).setVisibility(View.VISIBLE);
                adLayout.addView(adView);
            }
        }
        // Only afterTextChanged does any work; the other two callbacks are empty.
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString();
                // The filtered list is rebuilt from scratch on every edit. Clearing the text
                // restores the full videos list.
                filteredVideos.clear();
                if (!query.isEmpty()) {
                    if (filteredVideos == null) {
                        filteredVideos = new ArrayList<>();
                    }
                    if (videos != null) {
                        for (int i = 0; i < videos.size(); i++) {
                            VideoFile video = videos.get(i);
                            // Matching is a case-insensitive substring test. For example, the
                            // query "Cl" matches both "clip.mp4" and "MyClip".
                            if (video.name.toLowerCase().contains(query.toLowerCase())) {
                                filteredVideos.add(video);
                            }
                        }
                    }
                    // Before the first load finishes, the adapter is null. The filter is still
                    // computed, but nothing is shown until the next edit.
                    if (videoAdapter != null) {
                        videoAdapter.updateFiles(filteredVideos);
                    }
                } else {
                    if (videoAdapter != null) {
                        videoAdapter.updateFiles(videos);
                    }
                }
                if (videoAdapter != null) {
                    // The adapter's observable is told directly that its whole data set changed.
                    videoAdapter.mObservable.notifyChanged();
                }
            }
        });
        sortImageView.setOnClickListener(new VideoSortDialogClickListener(this));
    }

    /**
     * Loading happens off the main thread; videos and the adapter are set and attached to the
     * RecyclerView only in onPostExecute, which runs on the main thread.
     */
    public class VideoLoadTask extends AsyncTask {
        public final ChooseVideoActivity activity = ChooseVideoActivity.this;

        @Override
        public Object doInBackground(Object[] params) {
            // The result is an ArrayList<VideoFile>, which onPostExecute casts back.
            return Ads.queryVideos(ChooseVideoActivity.this);
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            videos = (ArrayList<VideoFile>) result;
            // Each load creates a new adapter and layout manager, replacing the previous ones on
            // the RecyclerView.
            videoAdapter = new VideoAdapter(ChooseVideoActivity.this, videos);
            videoAdapter.fileListener = ChooseVideoActivity.this;
            // The delete handler receives this task rather than the activity.
            videoAdapter.deleteHandler = new VideoDeleteHandler(ChooseVideoActivity.VideoLoadTask.this);
            videoRecyclerView.setAdapter(videoAdapter);
            videoRecyclerView.setLayoutManager(new LinearLayoutManager(ChooseVideoActivity.this));
        }


        public VideoLoadTask() {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // The banner's pause, resume and destroy calls follow the activity's lifecycle; the
            // banner exists only if ads were allowed in onCreate.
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
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
