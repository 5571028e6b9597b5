/*
 * Shows songs in a fast-scroll list and owns the per-song options menu. Each bound row shows the
 * title, the formatted duration and artist, and album art loaded with Glide. Both the row and its
 * popup button open showSongOptions through SongOptionsClickListener. The menu entries are small
 * listener classes that keep this adapter, the menu dialog and the song; the shown ones use its
 * context and requestWriteSettings. After updateSongTitle rewrites a tag, MediaScanCallback
 * reports completion to scanListener on the UI thread.
 */
package app.ui.library;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import org.jaudiotagger.tag.FieldKey;

import app.listeners.callbacks.DeleteHandler;
import app.callbacks.SongChangeCallback;
import app.media.scan.MediaScanTask;
import app.storage.AppUtils;
import app.ui.dialogs.ConfirmDialog;
import app.ui.dialogs.PlaybackDialogFragment;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScrollRecyclerView.SectionedAdapter {

    public List<SongModel> songs;
    /**
     * Notified on the UI thread when the rescan started by updateSongTitle completes; while null,
     * nobody is told.
     */
    public SongChangeCallback scanListener;
    /**
     * Used for resources, dialogs and Glide, and cast to FragmentActivity and AppCompatActivity by
     * the click and scan callbacks, so it must be an AppCompatActivity.
     */
    public Context context;
    public DeleteHandler deleteHandler;

    public SongAdapter(Context context, ArrayList<SongModel> songs) {
        this.context = context;
        this.songs = songs;
    }

    /**
     * Shows a prompt only on API 23+ while the grant is still missing; confirming hands off to
     * WriteSettingsHandler. On older versions, or once granted, it does nothing.
     */
    public static void requestWriteSettings(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(context)) {
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.callback = new WriteSettingsHandler(context);
                confirmDialog.title = context.getResources().getString(R.string.permission_text);
                confirmDialog.message = context.getResources().getString(R.string.ringtone_permission_message_text);
                confirmDialog.cancelText = context.getResources().getString(R.string.progress_dialog_cancel);
                confirmDialog.confirmText = context.getResources().getString(R.string.lets_grant);
                confirmDialog.setCancelable(true);
                confirmDialog.show();
            }
        }
    }

    @Override
    public String getSectionName(int position) {
        // The first character of the title labels the fast-scroll bubble, e.g. "Hello" shows "H";
        // a null or empty title gives "".
        if (songs != null && songs.get(position).getTitle() != null && !songs.get(position).getTitle().isEmpty()) {
            return songs.get(position).getTitle().substring(0, 1);
        }

        return "";
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        SongViewHolder viewHolder = (SongViewHolder) holder;
        final SongModel song = songs.get(position);
        viewHolder.titleView.setText(song.getTitle());
        // duration is cast to long before formatting; the subtitle reads as the formatted
        // duration, then " - ", then the artist.
        String subtitle = AppUtils.formatDuration((long) song.duration);

        viewHolder.subtitleView.setText(subtitle + " - " + song.getArtist());

        // album art, with the default image as placeholder and on error
        Glide.with(context).load(AppUtils.getAlbumArtUri(song.id, song.albumId).toString())
                .placeholder(context.getResources().getDrawable(R.drawable.ic_default_image))
                .error(context.getResources().getDrawable(R.drawable.ic_default_image)).into(viewHolder.artView);



        // This replaces the click listener set in SongViewHolder's constructor, so after binding,
        // a row tap opens the options menu just like the popup button.
        viewHolder.itemView.setOnClickListener(new SongOptionsClickListener(this, song, position));

        viewHolder.popupButton.setOnClickListener(new SongOptionsClickListener(this, song, position));

    }

    /**
     * Inflating with a null root drops the item layout's own layout_ attributes, and RecyclerView
     * supplies default layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_song, null);

        // create ViewHolder
        return new SongViewHolder(itemView);
    }

    public final void showSongOptions(final SongModel song, final int position) {
        final Dialog dialogSongOptions = new Dialog(context, R.style.Mp3EditorDialog);
        // Gravity BOTTOM plus MATCH_PARENT width makes the menu a full-width sheet at the bottom
        // of the screen, with its height following its content.
        dialogSongOptions.getWindow().setGravity(Gravity.BOTTOM);
        dialogSongOptions.setContentView(R.layout.song_action_dialog);
        dialogSongOptions.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txtPlaySong = dialogSongOptions.findViewById(R.id.PlaySongTextView);
        TextView txtRingtone = dialogSongOptions.findViewById(R.id.RingtoneTextView);
        TextView txtNotification = dialogSongOptions.findViewById(R.id.NotificationTextView);
        TextView txtAlarm = dialogSongOptions.findViewById(R.id.AlarmTextView);
        View renameLineView = dialogSongOptions.findViewById(R.id.renameLineView);
        TextView txtDelete = dialogSongOptions.findViewById(R.id.DeleteTextView);
        TextView txtShare = dialogSongOptions.findViewById(R.id.ShareTextView);
        TextView txtRename = dialogSongOptions.findViewById(R.id.RenameTextView);



        // Every option listener receives the same dialog so it can dismiss the menu before acting;
        // only the delete option also gets the list position.
        txtPlaySong.setOnClickListener(new PlaybackDialogClickListener(this, dialogSongOptions, song));
        txtRename.setOnClickListener(new RenameDialogClickListener(this, dialogSongOptions, song));
        txtRingtone.setOnClickListener(new RingtoneClickListener(this, dialogSongOptions, song));
        txtNotification.setOnClickListener(new SetNotificationClickListener(this, dialogSongOptions, song));
        txtAlarm.setOnClickListener(new AlarmClickListener(this, dialogSongOptions, song));
        txtDelete.setOnClickListener(new DeleteSongClickListener(this, dialogSongOptions, position, song));
        txtShare.setOnClickListener(new ShareClickListener(this, dialogSongOptions, song));
        // From API 30 the rename entry and its divider line are hidden, so renaming is offered
        // only below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            txtRename.setVisibility(View.GONE);
            renameLineView.setVisibility(View.GONE);
        }
        dialogSongOptions.show();

    }

    /**
     * Writes name as the TITLE tag to the file at path and rescans it; MediaScanCallback then
     * notifies scanListener.
     */
    public final void updateSongTitle(String name, String path) {

        EnumMap<FieldKey, String> tags = new EnumMap<FieldKey, String>(FieldKey.class);
        tags.put(FieldKey.TITLE, name);

        ArrayList<String> filesList = new ArrayList<String>();
        filesList.add(path);
        MediaScanTask scanTask = new MediaScanTask(context);

        // MediaScanCallback casts context to AppCompatActivity to reach the UI thread; the
        // single-entry list means only this one file is handled.
        scanTask.execute(new MediaScanTask.ScanParams(filesList, tags, new MediaScanCallback(this)));
    }


    public class SongViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;

        public ImageView artView;
        public ImageView popupButton;

        public SongViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.SongTitleTextView);
            subtitleView = v.findViewById(R.id.SongSubTitleTextView);
            artView = v.findViewById(R.id.SongArtImageView);
            popupButton = v.findViewById(R.id.PopupMenu);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // getAdapterPosition is read at tap time and is -1 while the holder is
                        // unbound. That case, and a context that is not a FragmentActivity, both
                        // end in the catch, which only logs.
                        androidx.fragment.app.DialogFragment playbackDialog = new PlaybackDialogFragment().withSong(songs.get(SongViewHolder.this.getAdapterPosition()));
                        FragmentManager fragmentManager = ((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager();
                        playbackDialog.show(fragmentManager.beginTransaction(), "dialog_playback");
                    } catch (Exception e) {
                        Log.e("LOG_TAG", "exception", e);
                    }
                }
            });

        }
    }




}
