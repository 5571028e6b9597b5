/*
 * Row click handler for the folder list. It reads the holder's current adapter position and hands
 * the file at that position to the owning picker's selection listener, if one is set.
 */
package app.ui.library;

import android.view.View;

import app.ui.common.FolderItemHandler;
import app.ui.common.FolderPicker;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final FolderAdapter.FolderViewHolder holder;
    public final FolderAdapter.FolderClickListener listener;

    public AdapterItemClickListener(FolderAdapter.FolderViewHolder holder, FolderAdapter.FolderClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Read at click time rather than at bind time, so the index reflects the list as it is
        // now.
        int position = holder.getAdapterPosition();
        // Forward the clicked item to the picker's selection listener
        FolderPicker picker = ((FolderItemHandler) listener).owner;
        // The listener must be a FolderItemHandler; its owner supplies both the callback and the
        // adapter whose files list is indexed.
        FolderPicker.FolderSelectedListener selectedListener = picker.selectedListener;
        if (selectedListener != null) {
            selectedListener.onFolderSelected(picker.adapter.files.get(position));
        }
    }
}
