package app.ui.common;

import android.content.Context;

import app.files.sort.FileSortComparator;
import app.ui.library.FolderAdapter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * One folder's listing: the entries the filter lets through, folders first, then by name, in a
 * FolderAdapter. A tapped row goes to selectedListener.
 */
public class FolderPicker {
    public FolderAdapter adapter;
    public FolderSelectedListener selectedListener;

    public FolderPicker(Context context, String path, FileFilter filter, FolderSelectedListener selectedListener) {
        File[] files = new File(path).listFiles(filter);
        // listFiles gives null when path is not a directory or cannot be read. The picker then
        // shows an empty list instead of failing.
        ArrayList<File> list = files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
        Collections.sort(list, new FileSortComparator());
        adapter = new FolderAdapter(context, list);
        adapter.listener = new FolderItemHandler(this);
        // This is assigned after the handler is built. The handler keeps the picker itself, not
        // this field's value.
        this.selectedListener = selectedListener;
    }

    public interface FolderSelectedListener {
        void onFolderSelected(File file);
    }
}
