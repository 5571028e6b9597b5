/*
 * Binds SongModel rows in a fast-scroll RecyclerView. Each row shows the title, the formatted
 * duration with the artist, and album art loaded by Glide. Each bind creates fresh listeners for
 * the row and for its menu icon. The action listeners reach back into this adapter for its
 * context, song list, errorListener and deleteListener, so the owner must set those before they
 * are needed. Renames come back through updateSongTitle, and requestWriteSettingsPermission is the
 * shared prompt for the system-sound actions.
 */
package app.ui.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import org.jaudiotagger.tag.FieldKey;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import app.listeners.callbacks.DeleteHandler;
import app.callbacks.SongChangeCallback;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.listener.OnSongClickListener;
import app.media.scan.MediaScanTask;
import app.storage.AppUtils;
import app.ui.dialogs.ConfirmDialog;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

public class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    /**
     * Notified by the rename action when the rename throws; it may stay null, since that caller
     * checks for null.
     */
    public SongChangeCallback errorListener;
    /**
     * Used on API 30 and up to hand deletion to the owner; it is dereferenced there with no null
     * check, so set it before a delete can be confirmed.
     */
    public DeleteHandler deleteListener;
    public OnSongClickListener songListener;
    public Context context;
    /**
     * Shared with the listeners; the delete callback removes entries by index, so this must be a
     * modifiable list.
     */
    public List<SongModel> songs;

    public SongListAdapter(Context context, ArrayList<SongModel> songs) {
        this.context = context;
        this.songs = songs;
    }

    @Override
    public String getSectionName(int position) {

        // The fast scroller's label is the title's first character, so "Hello" gives "H"; a null
        // or empty title gives "".
        if (songs != null && songs.get(position).getTitle() != null && !songs.get(position).getTitle().isEmpty()) {
            return songs.get(position).getTitle().substring(0, 1);
        } else {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        final SongViewHolder viewHolder = (SongViewHolder) holder;
        final SongModel song = songs.get(position);

        viewHolder.titleView.setText(song.getTitle());
        String duration = AppUtils.formatDuration((long) song.duration);
        String subTitle = duration + " - " + song.getArtist();
        viewHolder.subtitleView.setText(subTitle);
        // Listeners are created on each bind so they capture this row's song and its current
        // position.
        viewHolder.itemLayout.setOnClickListener(new SongActionClickListener(this, song, position));

        // The art URI is built from the song id and album id; the default image shows while
        // loading and when loading fails.
        Glide.with(context)
                .load(AppUtils.getAlbumArtUri(song.id, song.albumId).toString())
                .placeholder(context.getResources().getDrawable(R.drawable.ic_default_image))
                .error(context.getResources().getDrawable(R.drawable.ic_default_image))
                .into(viewHolder.artView);
        viewHolder.menuView.setOnClickListener(new SongMenuClickListener(this, song, position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, null);
        return new SongViewHolder(view);
    }

    public final void updateSongTitle(String name, String path) {
        // Only the TITLE tag is set; MediaScanTask gets this map and the single path, and its
        // completion runs ScanCompletedListener for this adapter.
        EnumMap<FieldKey, String> tags = new EnumMap<>(FieldKey.class);
        tags.put(FieldKey.TITLE, name);
        ArrayList<String> pathToScan = new ArrayList<>();
        pathToScan.add(path);
        new MediaScanTask(context).execute(new MediaScanTask.ScanParams(pathToScan, tags, new ScanCompletedListener(this)));
    }


    public static void requestWriteSettingsPermission(Context context) {
        // Below API 23 there is no write-settings grant to ask for, and if it is already granted
        // nothing is needed, so both cases return without a dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (Settings.System.canWrite(context)) {
            return;
        }

        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        // Confirming hands off to WriteSettingsPermissionCallback, which opens the system
        // write-settings screen.
        confirmDialog.callback = new WriteSettingsPermissionCallback(context);
        confirmDialog.title = context.getResources().getString(R.string.permission_text);
        confirmDialog.message = context.getResources().getString(R.string.ringtone_permission_message_text);
        confirmDialog.cancelText = context.getResources().getString(R.string.progress_dialog_cancel);
        confirmDialog.confirmText = context.getResources().getString(R.string.lets_grant);
        confirmDialog.setCancelable(true);
        confirmDialog.show();
    }

    /**
     * Holds the views of one item_song row; VideoAdapter uses the same layout ids.
     */
    public class SongViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public ImageView artView;
        public ImageView menuView;
        public TextView titleView, subtitleView;

        public SongViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.SongListLayout);
            titleView = view.findViewById(R.id.SongTitleTextView);
            subtitleView = view.findViewById(R.id.SongSubTitleTextView);
            artView = view.findViewById(R.id.SongArtImageView);
            menuView = view.findViewById(R.id.PopupMenu);

        }
    }
}
