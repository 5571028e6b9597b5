package app.ui.common;

import app.ui.library.FolderAdapter;

/**
 * The row-click listener a FolderPicker gives its adapter; AdapterItemClickListener finds the
 * picker through owner.
 */
public final class FolderItemHandler implements FolderAdapter.FolderClickListener {
    public final FolderPicker owner;

    /**
     * Stores only the picker reference and copies no state from it.
     */
    public FolderItemHandler(FolderPicker owner) {
        this.owner = owner;
    }
}
