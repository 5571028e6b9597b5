/*
 * Shows the songs chosen for a merge in a RecyclerView backed by MergeTrackAdapter, and wires the
 * back, add-song, add-file and save buttons to listener objects that each get this activity.
 * Picked songs come back through onActivityResult, which appends them to the adapter's models list
 * and redraws it; that list is the state the rest of the screen shares. populateSpinner fills any
 * spinner it is given with a list of strings, using one layout for the closed view and another for
 * the drop-down rows.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.MergeAddSongListener;
import app.listeners.MergeCloseListener;
import app.listeners.MergeSaveDialogListener;
import app.listeners.SoundPickerClickListener;
import app.media.SongRepository;
import app.merge.MergeTrackAdapter;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;

/**
 * Joins two or more songs into one file. Songs come from SongSelector (request 999, ACTION 3333)
 * or from the file picker (request 978) and are merged in list order.
 */
public class MergeMp3 extends AppCompatActivity {
    public static int defaultValue = 0;
    public int songCount;
    public MergeTrackAdapter trackList;
    public ArrayList<SongModel> selectedSongs;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before setContentView so the layout is inflated with the stored language already
        // applied.
        Mp3EditorApplication.prepareActivity(this);
        setContentView(R.layout.activity_merge_mp3);
        // Created here and attached below; its models list starts empty and, in this class, only
        // onActivityResult adds to it.
        trackList = new MergeTrackAdapter();
        RecyclerView recyclerView = findViewById(R.id.MergeRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(trackList);
        // Each listener holds this activity so it can act on it when its button is tapped.
        findViewById(R.id.ToolbarBackImageView).setOnClickListener(new MergeCloseListener(this));
        findViewById(R.id.MergeAddSongButton).setOnClickListener(new MergeAddSongListener(this));
        findViewById(R.id.MergeAddFileButton).setOnClickListener(new SoundPickerClickListener(this));
        findViewById(R.id.MergeSaveButton).setOnClickListener(new MergeSaveDialogListener(this));
    }

    public final void populateSpinner(Spinner spinner, ArrayList<String> items) {
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_view_one, items);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_view_second);
        spinner.setAdapter(spinnerAdapter);
    }

    /**
     * 999 brings the SongModel picked in SongSelector; 978 brings a file path from the picker,
     * looked up in the media store, and a path with no match adds nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 999) {
            // The song goes to the end of the list; notifyDataSetChanged redraws every row rather
            // than just the new one.
            trackList.models.add((SongModel) data.getSerializableExtra("selectedaudio"));
            trackList.notifyDataSetChanged();
        } else if (resultCode == RESULT_OK && requestCode == 978) {
            SongModel song = SongRepository.getSongByPath(data.getStringExtra("result_file_path"), this);
            if (!song.getPath().isEmpty()) {
                trackList.models.add(song);
                trackList.notifyDataSetChanged();
            }
        }
    }
}
