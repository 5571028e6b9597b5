/*
 * Lets the user pick one audio file from the device and sends it on to an editing step. The caller
 * passes an ACTION code. That code sets the title, decides whether a banner is shown, and picks
 * the route in onSongClicked: return the song to the caller, open another screen, or show a save
 * dialog. Songs load through SongLoadTask once storage permissions are checked. After that, the
 * search box points the adapter's list either at the full songs or at a filtered copy. Sort
 * changes, activity results and taps all end in a reload, an adapter list swap or onSongClicked,
 * and those steps share the songs, filteredSongs and songListAdapter fields.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.gms.ads.AdView;

import app.ads.Ads;
import app.listeners.SettingsClickListener;
import app.listeners.SongChangeListener;
import app.listeners.SongSaveClickListener;
import app.listeners.SongSaveListener;
import app.listeners.SongDeleteHandler;
import app.listeners.SongSelectorClickListener;
import app.listeners.SongSelectorCloseListener;
import app.listeners.SongSelectorPickerListener;
import app.listeners.SortDialogOpener;
import app.listeners.TintedArrayAdapter;
import app.listeners.DismissDialogClickListener;
import app.ui.library.SongListAdapter;
import app.media.SongRepository;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.listener.OnSongClickListener;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import app.storage.AppUtils;
import app.storage.SettingsStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnSongClickListener so that the adapter built in SongLoadTask can send row taps back
 * to onSongClicked on this activity.
 */
public class SongSelector extends AppCompatActivity implements OnSongClickListener {

    public SettingsStore settings;
    /**
     * Stays null when no banner was created, so each lifecycle forward below checks it first.
     */
    public AdView adView;
    public LinearLayout adContainer;

    /**
     * Code read from the ACTION extra. onCreate maps it to a title, and onSongClicked uses it to
     * choose the route; 3333 also turns off the banner.
     */
    public int action;

    public RecyclerView songRecyclerView;
    /**
     * Full list from the latest load. It is null until the first SongLoadTask finishes, which is
     * why the search watcher checks it.
     */
    public ArrayList<SongModel> songs;

    /**
     * One list reused by every search: it is cleared and refilled in place, and while a query is
     * typed the adapter holds this same list object.
     */
    public ArrayList<SongModel> filteredSongs;
    public EditText searchInput;

    /**
     * A new adapter is built on each load, so search and updateSongs always act on whichever
     * adapter the latest load created.
     */
    public SongListAdapter songListAdapter;
    public TextView titleText;
    public ImageView backButton, sortButton, settingsButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both calls run before setContentView, so at this point the activity has no layout views
        // yet.
        Mp3EditorApplication.prepareActivity(this);
        Ads.loadScreenAd(this);
        setContentView(R.layout.activity_song_selector);
        settings = SettingsStore.getInstance(this);

        songRecyclerView = findViewById(R.id.SongRecyclerView);
        // The divider is added once here, not on each load, so sort reloads do not stack them.
        songRecyclerView.addItemDecoration(new DividerItemDecoration(SongSelector.this, LinearLayoutManager.VERTICAL));
        titleText = findViewById(R.id.ActivityTitleTextview);
        backButton = findViewById(R.id.ToolbarBackImageView);
        sortButton = findViewById(R.id.SortByImageView);
        // The caller must put extras on the intent, because getExtras() returns null when there
        // are none. If the extras lack ACTION, getInt returns 0, which matches no branch.
        action = getIntent().getExtras().getInt("ACTION");
        // A code with no branch here leaves the title text as the layout defines it.
        if (action == 111) {
            titleText.setText(getResources().getString(R.string.cut_text));
        } else if (action == 4444) {
            titleText.setText(getResources().getString(R.string.speed_text));
        } else if (action == 6666) {
            titleText.setText(getResources().getString(R.string.convert_text));
        } else if (action == 3333) {
            titleText.setText(getResources().getString(R.string.merge_text));
        } else if (action == 5554) {
            titleText.setText(getResources().getString(R.string.mute_text));
        } else if (action == 7777) {
            titleText.setText(getResources().getString(R.string.split_text));
        } else if (action == 8888) {
            titleText.setText(getResources().getString(R.string.reverse_text));
        } else if (action == 999) {
            titleText.setText(getResources().getString(R.string.bitrate_text));
        } else if (action == 1010) {
            titleText.setText(getResources().getString(R.string.volume_text));
        }

        searchInput = findViewById(R.id.SearchEditText);
        adContainer = findViewById(R.id.TopBannerAdLayout);
        settingsButton = findViewById(R.id.AppSettingImageView);

        filteredSongs = new ArrayList<>();

        // The merge flow (3333) never gets a banner, and other flows get one only when
        // AppUtils.canShowAds allows it.
        if (action != 3333 && AppUtils.canShowAds(this)) {
            adView = Ads.createBanner(this);
            // createBanner can return null. In that case the ad area stays hidden and adView stays
            // null.
            if (adView != null) {
                findViewById(R.id.AdMediaLinearLayout).setVisibility(View.VISIBLE);
                adContainer.addView(adView);
            }
        }

        settingsButton.setOnClickListener(new SettingsClickListener(this));


        // The load is asynchronous, so the watcher below is attached before any songs arrive.
        // Results land later on the main thread in onPostExecute.
        checkPermissionsAndLoad();

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Both the query and the fields are lowercased, so matching ignores case: "ROCK"
                // and "rock" give the same result.
                String query = editable.toString().toLowerCase();
                filteredSongs.clear();
                if (!query.isEmpty()) {
                    if (filteredSongs == null) {
                        filteredSongs = new ArrayList<>();
                    }
                    if (songListAdapter != null) {
                        // The adapter shares this list object, so the songs added below are the
                        // ones it shows after the redraw.
                        songListAdapter.songs = filteredSongs;
                    }
                    if (songs != null) {
                        for (int i = 0; i < songs.size(); i++) {
                            SongModel song = songs.get(i);

                            // Substring match on title, artist or album. For example, the query
                            // "love" keeps a song titled "Glove Box", because "glove box" contains
                            // "love".
                            if (song.getTitle().toLowerCase().contains(query)
                                    || song.getArtist().toLowerCase().contains(query)
                                    || song.getAlbum().toLowerCase().contains(query)) {
                                filteredSongs.add(song);
                            }

                        }
                    }
                } else {
                    // An empty query puts the adapter back on the full list, and filteredSongs
                    // stays cleared until the next typed query.
                    if (songListAdapter != null) {
                        songListAdapter.songs = songs;
                    }

                }
                // Redraws after either branch. Before the first load there is no adapter, so a
                // typed filter is kept in filteredSongs but nothing is shown.
                if (songListAdapter != null) {
                    songListAdapter.mObservable.notifyChanged();

                }
            }
        });

        backButton.setOnClickListener(new SongSelectorCloseListener(this));
        sortButton.setOnClickListener(new SortDialogOpener(this));
        findViewById(R.id.BrowseImageView).setOnClickListener(new SongSelectorPickerListener(this));
    }

    /**
     * With an adapter, this swaps in newSongs and redraws. Without one, it starts a fresh load
     * instead, and that load fetches its own list, so newSongs is not used.
     */
    public final void updateSongs(ArrayList<SongModel> newSongs) {
        if (songListAdapter != null) {
            songListAdapter.songs = newSongs;
            songListAdapter.mObservable.notifyChanged();
        } else {
            new SongLoadTask().execute("");
        }
    }

    /**
     * Deletion asks through MediaStore only on API 30 and later; on older versions this does
     * nothing. The user's choice arrives in onActivityResult with request code 589, and a failure
     * to send the request shows a warning, so the list is not reloaded.
     */
    public final void requestDelete(List uriList) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                PendingIntent pi = MediaStore.createDeleteRequest(getContentResolver(), uriList);
                try {
                    // The result comes back in onActivityResult with request code 589
                    startIntentSenderForResult(pi.getIntentSender(), 589, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    Toast.makeText(this, getString(R.string.wrong_warning), Toast.LENGTH_SHORT).show();
                }
            }

    }

    /**
     * view is expected to be one of sortBy's children. Every TextView child gets the unchecked
     * radio first, then the tapped one alone gets the checked radio; children of other types are
     * skipped.
     */
    public final void applySortOrder(TextView view, LinearLayout sortBy, String sortKey) {
        for (int count = sortBy.getChildCount(), i = 0; i < count; i++) {
            View child = sortBy.getChildAt(i);
            if (child instanceof TextView) {
                TextView option = (TextView) child;
                option.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_unchecked, 0, 0, 0);
            }
        }
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the load started next already sees the new key.
        SharedPreferences.Editor editor = SettingsStore.preferences.edit();
        editor.putString("_song_sort_order", sortKey);
        editor.apply();
        new SongLoadTask().execute("");

    }

    @Override
    public void onSongClicked(SongModel song, int position) {

        if (song != null) {
            if (song.getPath() != null) {
                if (action == 3333) {

                    Intent returnIntent = new Intent();
                    // The merge caller receives the song under "selectedaudio", not under the
                    // "songmodel" key that the other routes use. SongModel must implement
                    // Serializable for this cast to succeed.
                    returnIntent.putExtra("selectedaudio", (Serializable) song);
                    setResult(RESULT_OK, returnIntent);
                    finish();

                } else if (action == 5554) {

                    Intent intent = new Intent(SongSelector.this, AudioMuteActivity.class);
                    intent.putExtra("songmodel", (Serializable) song);
                    startActivity(intent);

                } else if (action == 1010) {

                    Intent intent = new Intent(SongSelector.this, AudioVolumeActivity.class);
                    intent.putExtra("songmodel", (Serializable) song);
                    startActivity(intent);

                } else if (action == 8888) {

                    Dialog dialog = new Dialog(SongSelector.this, R.style.Mp3EditorDialog);
                    dialog.setContentView(R.layout.merge_filesavedialog);
                    final EditText nameEditText = dialog.findViewById(R.id.filename);
                    final Button saveButton = dialog.findViewById(R.id.save);
                    final Button cancelButton = dialog.findViewById(R.id.cancel);
                    final Spinner ringSpinner = dialog.findViewById(R.id.ringtone_type);
                    final LinearLayout container = dialog.findViewById(R.id.BitrateDialogLayout);
                    final TextView formatLabel = dialog.findViewById(R.id.FormateRateLabel);
                    final Spinner sampleRateSpinner = dialog.findViewById(R.id.SampleRateSpinner);
                    final Spinner bitrateSpinner = dialog.findViewById(R.id.BitrateSpinner);

                    // The reverse flow reuses the save dialog layout and hides its bitrate,
                    // sample-rate and format views, so only the name and type fields remain.
                    container.setVisibility(View.GONE);
                    bitrateSpinner.setVisibility(View.GONE);
                    sampleRateSpinner.setVisibility(View.GONE);
                    formatLabel.setVisibility(View.GONE);

                    // Spinner positions follow this order: 0 music, 1 alarm, 2 notification, 3
                    // ringtone.
                    ArrayList<String> ringtoneTypes = new ArrayList<>();
                    ringtoneTypes.add(getResources().getString(R.string.type_music));
                    ringtoneTypes.add(getResources().getString(R.string.type_alarm));
                    ringtoneTypes.add(getResources().getString(R.string.type_notification));
                    ringtoneTypes.add(getResources().getString(R.string.type_ringtone));
                    final ArrayAdapter<String> dataAdapter;
                    dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_view_one, ringtoneTypes);
                    dataAdapter.setDropDownViewResource(R.layout.spinner_view_second);
                    ringSpinner.setAdapter(dataAdapter);

                    // The suggested file name is built from the song title plus " reverse ". The
                    // user can edit it before saving.
                    nameEditText.setText(AppUtils.buildOutputName(song.getTitle(), " reverse "));

                    final TextView errorLabel = dialog.findViewById(R.id.mp3CutnameError);

                    cancelButton.setOnClickListener(new DismissDialogClickListener(dialog));

                    // The save listener gets the name field, the type spinner, the dialog, the
                    // song and the error label, so it can show a name error inside the dialog.
                    saveButton.setOnClickListener(new SongSaveClickListener(this, nameEditText, ringSpinner, dialog, song, errorLabel));

                    dialog.show();

                } else if (action == 6666) {

                    Dialog dialog = new Dialog(SongSelector.this, R.style.Mp3EditorDialog);
                    dialog.setContentView(R.layout.mp3_converter_savedialog);
                    final EditText nameEditText = dialog.findViewById(R.id.filename);
                    final Spinner formatSpinner = dialog.findViewById(R.id.FileTypeSpinner);
                    // The bitrate list is bound to the view whose id is SampleRateSpinner.
                    final Spinner bitrateSpinner = dialog.findViewById(R.id.SampleRateSpinner);
                    nameEditText.setText(AppUtils.buildOutputName(song.getTitle(), "convert"));
                    final Button saveButton = dialog.findViewById(R.id.save);
                    final Button cancelButton = dialog.findViewById(R.id.cancel);
                    final TextView errorLabel = dialog.findViewById(R.id.mp3CutnameError);
                    final Spinner ringSpinner = dialog.findViewById(R.id.ringtone_type);

                    ArrayList<String> ringtoneTypes = new ArrayList<>();
                    ringtoneTypes.add(getResources().getString(R.string.type_music));
                    ringtoneTypes.add(getResources().getString(R.string.type_alarm));
                    ringtoneTypes.add(getResources().getString(R.string.type_notification));
                    ringtoneTypes.add(getResources().getString(R.string.type_ringtone));
                    final ArrayAdapter<String> dataAdapter;
                    dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_view_one, ringtoneTypes);
                    dataAdapter.setDropDownViewResource(R.layout.spinner_view_second);
                    ringSpinner.setAdapter(dataAdapter);

                    ArrayList<String> formats = new ArrayList<>();
                    formats.add("mp3");
                    formats.add("wav");
                    formats.add("aac");
                    // m4a is offered only below API 30. From API 30 on, the format spinner has
                    // three entries, at positions 0 to 2.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        formats.add("m4a");
                    }

                    ArrayList<String> bitrates = new ArrayList<>();
                    bitrates.add("32k");
                    bitrates.add("64k");
                    bitrates.add("128k");
                    bitrates.add("192k");
                    bitrates.add("256k");
                    bitrates.add("320k");


                    final ArrayAdapter<String> formatAdapter;
                    formatAdapter = new TintedArrayAdapter(SongSelector.this, SongSelector.this, R.layout.spinner_view_one, formats);
                    formatAdapter.setDropDownViewResource(R.layout.spinner_view_second);
                    formatSpinner.setAdapter(formatAdapter);

                    final ArrayAdapter<String> bitrateAdapter;
                    bitrateAdapter = new TintedArrayAdapter(SongSelector.this, SongSelector.this, R.layout.spinner_view_one, bitrates);
                    bitrateAdapter.setDropDownViewResource(R.layout.spinner_view_second);
                    bitrateSpinner.setAdapter(bitrateAdapter);
                    // Position 5 is "320k", the last of the six entries, so the dialog opens on
                    // the highest bitrate.
                    bitrateSpinner.setSelection(5);

                    cancelButton.setOnClickListener(new DismissDialogClickListener(dialog));
                    // Unlike the reverse dialog, this listener also receives the format and
                    // bitrate spinners.
                    saveButton.setOnClickListener(new SongSaveListener(this, nameEditText, formatSpinner, bitrateSpinner, ringSpinner, dialog, song, errorLabel));

                    dialog.show();


                } else if (action == 7777) {

                    Intent intent = new Intent(SongSelector.this, AudioSplitActivity.class);
                    intent.putExtra("songmodel", (Serializable) song);
                    startActivity(intent);

                } else if (action == 999) {
                    try {
                        // Takes the text from the last dot onward and lowercases it. For example,
                        // "/music/Track.MP3" gives ".mp3", which is accepted, while
                        // "/music/clip.ogg" gives ".ogg", which shows the warning.
                        String extension = song.getPath();
                        extension = extension.substring(extension.lastIndexOf(".")).toLowerCase();
                        // The bitrate screen accepts only .mp3 and .m4a, in any letter case.
                        if (extension.contentEquals(".mp3") || extension.contentEquals(".m4a")) {
                            Intent intent = new Intent(SongSelector.this, AudioBitrateActivity.class);
                            intent.putExtra("songmodel", (Serializable) song);
                            startActivity(intent);

                        } else {
                            AppUtils.showWarningDialog(this, getResources().getString(R.string.bitrate_warn), null);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        AppUtils.showWarningDialog(this, getResources().getString(R.string.bitrate_warn), null);
                    }

                } else if (action == 4444) {

                    Intent intent = new Intent(SongSelector.this, SpeedChangerActivity.class);
                    intent.putExtra("songmodel", (Serializable) song);
                    startActivity(intent);

                } else if (action == 111) {

                    Intent intent = new Intent(SongSelector.this, Mp3Trimmer.class);
                    // The trimmer receives only the file path, under "key", rather than the
                    // serialized model.
                    intent.putExtra("key", song.getPath());

                    startActivity(intent);
                }
            } else {
                AppUtils.showWarningDialog(this, getResources().getString(R.string.wrong_warning), null);
            }
        } else {
            AppUtils.showWarningDialog(this, getResources().getString(R.string.wrong_warning), null);
        }

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a successful 978 result, the song is looked up by its "result_file_path" extra and
        // sent through onSongClicked with position 0. It then follows the same route as a tapped
        // row.
        if ((resultCode == RESULT_OK) && requestCode == 978) {
            if (data != null) {
                SongModel song = SongRepository.getSongByPath(data.getStringExtra("result_file_path"), this);
                // A song with an empty path is skipped without any message.
                if (!song.getPath().isEmpty()) {
                    onSongClicked(song, 0);
                }
            } else {
                // An OK result that carries no intent shows the generic warning, while results
                // that are not OK are ignored.
                AppUtils.showWarningDialog(this, getResources().getString(R.string.wrong_warning), null);
            }
        } else if (resultCode == RESULT_OK && requestCode == 589) {
            // Files were deleted; reload the list
            updateSongs(SongRepository.getAllSongs(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is released together with the activity. Pause and resume below forward the
        // lifecycle in the same way.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item goes through the back dispatcher, so it behaves exactly like the
        // system back action.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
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

    @Override
    @SuppressLint("Override")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // 101 is the code that checkPermissionsAndLoad uses for its request.
            case 101: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("Granted", "hurray");
                    new SongLoadTask().execute("");

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
                    // The dialog is built through the builder's P fields and is not cancelable, so
                    // the only way to close it is the positive button, handled by
                    // SongSelectorClickListener.
                    builder.P.mTitle = getResources().getString(R.string.permission_text);

                    builder.P.mMessage = "\n" + getResources().getString(R.string.permission_message_text) + "\n";
                    builder.P.mCancelable = false;
                    builder.setPositiveButton(getResources().getString(R.string.lets_grant), new SongSelectorClickListener(this));
                    builder.show();
                }
            }
        }
    }

    public final void checkPermissionsAndLoad() {

        // From API 23, storage permissions are checked at runtime. Below that they are granted at
        // install, so the load starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ||

                    (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {

                // Both permissions are requested even if one is already held. The load then starts
                // from onRequestPermissionsResult when the answer arrives with code 101.
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
            } else {
                new SongLoadTask().execute("");
            }
        } else {
            new SongLoadTask().execute("");
        }

    }

    /**
     * Fetches songs off the main thread and assigns songs and songListAdapter on it in
     * onPostExecute, so the search watcher and updateSongs never see them half set.
     */
    public class SongLoadTask extends AsyncTask {
        /**
         * Gives code that holds the task, such as the handlers created in onPostExecute, a
         * reference back to the enclosing activity.
         */
        public final SongSelector songSelector = SongSelector.this;

        @Override
        public Object doInBackground(Object[] params) {
            // Each run reads the songs in the stored sort order.
            return SongRepository.getAllSongs(SongSelector.this);
        }

        @Override
        public void onPostExecute(Object result) {
            // Each run builds a new adapter, on the whole list: a search filter is not reapplied.
            songs = (ArrayList<SongModel>) result;
            songListAdapter = new SongListAdapter(SongSelector.this, songs);
            // With an empty result, the new adapter is stored in songListAdapter but not attached
            // to the RecyclerView, and no layout manager is set.
            if (songs.size() > 0) {
                songRecyclerView.setAdapter(songListAdapter);

                // The tap listener points to the activity, so row taps reach onSongClicked.
                songListAdapter.songListener = SongSelector.this;
                // The change and delete handlers receive the task itself and reach the activity
                // through songSelector.
                songListAdapter.errorListener = new SongChangeListener(this);

                songListAdapter.deleteListener = new SongDeleteHandler(this);
                songRecyclerView.setLayoutManager(new LinearLayoutManager(SongSelector.this));
            }
        }
    }
}
