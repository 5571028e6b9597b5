/*
 * Lets the user walk external storage and pick one entry from it. onCreate reads the filter and
 * title from the intent, starts at the external storage directory and builds a FolderPicker, whose
 * adapter fills the list. currentPath is the state all methods share: loadFiles rebuilds the
 * picker for a path and updateViews shows that path, so both must follow every change of
 * currentPath, as onBackPressed does. Picks from the list come back through onFolderSelected and
 * go on to FileSelectRunnable on the main thread. The storage button opens a dialog listing the
 * readable entries under /storage.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.files.filter.CompositeFileFilter;
import app.listeners.BackClickListener;
import app.listeners.FileSelectRunnable;
import app.listeners.ReadableFileFilter;
import app.listeners.SoundPickerCloseListener;
import app.listeners.SoundPickerFileListener;
import app.listeners.SoundPickerStorageRootListener;
import app.ui.common.FolderPicker;

import java.io.File;

/**
 * Browses storage for one audio file (extras "arg_filter", "arg_closeable", "arg_title"): the
 * current folder's sub-folders, then the files the filter lets through. A folder opens in place,
 * back goes up and closes at the start folder, a file returns as "result_file_path".
 */
public class SoundPickerActivity extends AppCompatActivity implements FolderPicker.FolderSelectedListener {
    /**
     * Where browsing starts and where back stops; set once in onCreate to the external storage
     * root.
     */
    public String startPath;
    /**
     * The folder shown now; loadFiles and updateViews both read it, so it has to stay in step with
     * the adapter.
     */
    public String currentPath;
    public CompositeFileFilter filter;
    public CharSequence title;
    /**
     * Replaced on every loadFiles call; its adapter is what the list shows.
     */
    public FolderPicker picker;
    public RecyclerView folderRecyclerView;
    public TextView titleText, pathText;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        Mp3EditorApplication.prepareActivity(this);
        setContentView(R.layout.activity_sound_picker);
        // getSerializableExtra returns null when the extra is absent, and the cast keeps it null;
        // the value is passed unchanged into every FolderPicker.
        filter = (CompositeFileFilter) getIntent().getSerializableExtra("arg_filter");
        title = getIntent().getCharSequenceExtra("arg_title");
        startPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        currentPath = startPath;

        folderRecyclerView = findViewById(R.id.FolderRecyclerView);
        folderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        titleText = findViewById(R.id.ActivityTitleTextview);
        pathText = findViewById(R.id.CurrentPathTextView);
        findViewById(R.id.ToolbarBackImageView).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.StorageImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStorageRoots();
            }
        });
        View close = findViewById(R.id.CloseImageView);
        close.setOnClickListener(new SoundPickerCloseListener(this));
        // The close icon is hidden unless the caller passed arg_closeable as true, since the extra
        // defaults to false.
        close.setVisibility(getIntent().getBooleanExtra("arg_closeable", false) ? View.VISIBLE : View.GONE);

        // The views are looked up before the first load because loadFiles sets its adapter on
        // folderRecyclerView.
        loadFiles(currentPath);
        updateViews();
    }

    /**
     * A new FolderPicker is made for each path instead of reusing one, and it replaces both the
     * picker field and the list's adapter.
     */
    public void loadFiles(String path) {
        picker = new FolderPicker(this, path, filter, this);
        folderRecyclerView.setAdapter(picker.adapter);
    }

    public void updateViews() {
        // A title passed in the intent wins; otherwise the last path segment is shown, e.g.
        // /storage/emulated/0/Music shows Music.
        titleText.setText(title != null ? title : new File(currentPath).getName());
        pathText.setText(currentPath);
    }

    @Override
    public void onFolderSelected(File file) {
        onPathSelected(file);
    }

    public void onPathSelected(File file) {
        // Posting to the main looper runs the FileSelectRunnable on a later main-thread turn,
        // after the current callback has returned.
        new Handler(Looper.getMainLooper()).post(new FileSelectRunnable(this, file));
    }

    /** Lists the readable storage roots; the primary one on top. */
    public void showStorageRoots() {
        Dialog dialog = new Dialog(this, R.style.Mp3EditorDialog);
        dialog.setContentView(R.layout.storage_root_dialog);
        // The dialog title and the primary-storage row each get a SoundPickerStorageRootListener
        // holding this activity and the dialog.
        dialog.findViewById(R.id.StorageRootTitleTextView).setOnClickListener(new SoundPickerStorageRootListener(this, dialog));
        dialog.findViewById(R.id.PrimaryStorageTextView).setOnClickListener(new SoundPickerStorageRootListener(this, dialog));
        LinearLayout rows = dialog.findViewById(R.id.StorageRootLayout);
        // listFiles returns null when /storage can't be listed, and the loop's null test then
        // skips every row; ReadableFileFilter decides which entries appear.
        File[] roots = new File("/storage").listFiles(ReadableFileFilter.INSTANCE);
        for (int i = 0; roots != null && i < roots.length; i++) {
            TextView row = new TextView(this);
            // setPadding takes raw pixels, not dp.
            row.setPadding(24, 24, 24, 24);
            row.setText(roots[i].getName());
            // The listener gets the whole array and the row's index rather than the single File.
            row.setOnClickListener(new SoundPickerFileListener(this, dialog, roots, i));
            rows.addView(row);
        }
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // getParent is null at the file-system root, so back also closes there, even if startPath
        // was never reached. For example, from /storage/emulated/0/Music with the start at
        // /storage/emulated/0, one back shows the start folder and a second back cancels.
        String parent = new File(currentPath).getParent();
        if (currentPath.equals(startPath) || parent == null) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            currentPath = parent;
            loadFiles(currentPath);
            updateViews();
        }
    }
}
