/*
 * Lists every song from SongRepository in a SongListAdapter and acts as both its tap listener and
 * its delete handler. Taps on rows and songs from the file picker both go through onSongClicked,
 * which fills firstSongs once and after that keeps replacing secondSongs, showing each title in
 * its slot's text view. Sorting stores the chosen key and reloads the list through refreshSongs; a
 * confirmed system delete (request 589) reloads it too. While either slot holds a song, back opens
 * a confirmation dialog instead of leaving.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ClearSelectionListener;
import app.listeners.MixPreviewClickListener;
import app.listeners.MixerFinishClickListener;
import app.listeners.Mp3MixerClearListener;
import app.listeners.Mp3MixerStopListener;
import app.listeners.OpenSoundPickerListener;
import app.listeners.SortByDialogListener;
import app.listeners.callbacks.DeleteHandler;
import app.media.SongRepository;
import app.storage.SettingsStore;
import app.ui.library.SongListAdapter;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.listener.OnSongClickListener;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;

/**
 * Picks the two songs to mix into two slots, from the song list or the file picker (request 978),
 * and opens PreviewMixing with both.
 */
public class Mp3Mixer extends AppCompatActivity implements OnSongClickListener, DeleteHandler {
    public SettingsStore settings;
    public ArrayList<SongModel> songs;
    public ArrayList<SongModel> mixList = new ArrayList<>();
    /**
     * Filled only by onSongClicked while empty, so that path puts at most one song here.
     */
    public ArrayList<SongModel> firstSongs = new ArrayList<>();
    /**
     * Cleared before each add, so it holds the latest pick once the first slot is taken.
     */
    public ArrayList<SongModel> secondSongs = new ArrayList<>();
    public TextView firstTrackText;
    public TextView secondTrackText;
    public SongListAdapter songAdapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Mp3EditorApplication.prepareActivity(this);
        setContentView(R.layout.activity_mp3_mixer);
        settings = SettingsStore.getInstance(this);
        firstTrackText = findViewById(R.id.FirstTrackTextView);
        secondTrackText = findViewById(R.id.SecondTrackTextView);
        RecyclerView recyclerView = findViewById(R.id.MixerRecyclerView);
        // Starts with an empty list; refreshSongs supplies the real one once the adapter is
        // attached.
        songAdapter = new SongListAdapter(this, new ArrayList<SongModel>());
        songAdapter.songListener = this;
        songAdapter.deleteListener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(songAdapter);
        refreshSongs();
        findViewById(R.id.ToolbarBackImageView).setOnClickListener(new MixerFinishClickListener(this));
        findViewById(R.id.SortByImageView).setOnClickListener(new SortByDialogListener(this));
        findViewById(R.id.MixerPickFileButton).setOnClickListener(new OpenSoundPickerListener(this));
        findViewById(R.id.FirstTrackClearButton).setOnClickListener(new ClearSelectionListener(this));
        findViewById(R.id.SecondTrackClearButton).setOnClickListener(new Mp3MixerClearListener(this));
        findViewById(R.id.MixerPreviewButton).setOnClickListener(new MixPreviewClickListener(this));
    }

    /** Lists the songs in the stored sort order. */
    public final void refreshSongs() {
        songs = SongRepository.getAllSongs(this);
        // The adapter now shares the same list object as the songs field; notifyDataSetChanged
        // redraws all rows.
        songAdapter.songs = songs;
        songAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the tapped option as the only checked one in sortBy, stores sortKey under
     * "_song_sort_order" and lists the songs again in that order.
     */
    public final void sortSongs(TextView view, LinearLayout sortBy, String sortKey) {
        for (int i = 0; i < sortBy.getChildCount(); i++) {
            View child = sortBy.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_unchecked, 0, 0, 0);
            }
        }
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
        // apply updates the in-memory preferences at once and writes to disk later, so the refresh
        // right after already sees the new sort key.
        SettingsStore.preferences.edit().putString("_song_sort_order", sortKey).apply();
        refreshSongs();
    }

    /** A picked song fills the first slot while it is empty, else it takes the second slot. */
    @Override
    public void onSongClicked(SongModel song, int position) {
        // Trace: tap A fills slot one with A; tap B puts B in slot two; tap C replaces B with C
        // while A stays in slot one.
        if (firstSongs.isEmpty()) {
            firstSongs.add(song);
            firstTrackText.setText(song.getTitle());
        } else {
            secondSongs.clear();
            secondSongs.add(song);
            secondTrackText.setText(song.getTitle());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 978) {
            SongModel song = SongRepository.getSongByPath(data.getStringExtra("result_file_path"), this);
            if (!song.getPath().isEmpty()) {
                // The position argument is not used by onSongClicked, so 0 is passed.
                onSongClicked(song, 0);
            }
        } else if (resultCode == RESULT_OK && requestCode == 589) {
            // RESULT_OK here means the user confirmed the delete, so the list is reloaded without
            // the removed song.
            refreshSongs();
        }
    }

    /** Delete from the list's row menu: the system asks the user (request 589). */
    @Override
    public void requestDelete(Object item, int position) {
        ArrayList<Uri> uris = new ArrayList<>();
        // The content URI is built from the song's media-store id on the external_primary volume.
        uris.add(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external_primary"), ((SongModel) item).id));
        try {
            // The system shows its own confirmation and reports back with request 589; if the
            // sender cannot start, nothing happens.
            startIntentSenderForResult(MediaStore.createDeleteRequest(getContentResolver(), uris).getIntentSender(), 589, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
        }
    }

    /** With a song picked, back asks before leaving; its Stop button runs stopMixing. */
    @Override
    public void onBackPressed() {
        // With both slots empty, back is handed to the dispatcher and behaves as it normally
        // would.
        if (firstSongs.isEmpty() && secondSongs.isEmpty()) {
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.P.mTitle = getString(R.string.mix_text);
        builder.P.mMessage = getString(R.string.mixer_stop_message);
        builder.setPositiveButton(getString(R.string.mixer_stop), new Mp3MixerStopListener(this));
        // A null listener means cancel only closes the dialog and keeps the picked songs.
        builder.setNegativeButton(getString(R.string.progress_dialog_cancel), null);
        builder.show();
    }

    /** Leaves the mixer, dropping the picked songs. */
    public final void stopMixing() {
        finish();
    }
}
