/*
 * Binds VideoFile rows in a fast-scroll RecyclerView, reusing the item_song layout of the song
 * list. Each bind builds a subtitle from parts parsed defensively, loads a frame of the video as
 * the thumbnail, and attaches a menu listener and a row listener that carry the video and its
 * position. The owner swaps the whole list through updateFiles, which redraws every row.
 */
package app.ui.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import app.listeners.callbacks.DeleteHandler;
import app.listeners.callbacks.FileListener;
import app.model.VideoFile;
import app.storage.AppUtils;

import java.util.ArrayList;

/**
 * Adapter for the video file list. It builds a subtitle from duration, bitrate and extension, and
 * draws art from the file itself.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    public FileListener fileListener;
    public DeleteHandler deleteHandler;
    public Context context;
    public ArrayList<VideoFile> files;

    public VideoAdapter(Context context, ArrayList<VideoFile> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public String getSectionName(int position) {

        // Same rule as the song list: the first character of the title, or "" when the title is
        // null or empty.
        if (files != null && files.get(position).title != null && !files.get(position).title.isEmpty()) {
            return files.get(position).title.substring(0, 1);
        } else {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint ("RecyclerView") final int position) {

        final VideoViewHolder viewHolder = (VideoViewHolder) holder;
        final VideoFile video = files.get(position);

        //Initialize view item;
        viewHolder.titleView.setText(video.title);
        String subTitle = "";
        String duration = "";
        // If formatting the duration throws NumberFormatException, the subtitle falls back to
        // "00:00".
        try {
            duration = AppUtils.formatDuration(video.duration);
        }catch (NumberFormatException ex){
            ex.printStackTrace();
            duration = "00:00";
        }
        String extension ;
        try {
            // The extension is the text after the last dot, so "/a/clip.mp4" gives "mp4"; with no
            // dot, lastIndexOf gives -1 and the substring starts at 0, returning the whole path.
            extension = video.path.substring(video.path.lastIndexOf(".")+1);
        }catch(IndexOutOfBoundsException ex){
            ex.printStackTrace();
            extension = "";
        }
        String bitrate = "";
        try {
            // The bitrate is stored as text; a value that does not parse as an int, including
            // null, throws NumberFormatException and leaves the bitrate out.
            bitrate = AppUtils.formatBitrate(Integer.parseInt(video.bitrate));
        }catch (NumberFormatException numberFormatException){
            numberFormatException.printStackTrace();
            bitrate = "";
        }
        // The duration always appears; the bitrate follows it only when it exists.
        subTitle = !bitrate.isEmpty() ? duration + "   -   " + bitrate : duration;
        // The extension is appended last when non-empty: duration D, bitrate B and extension mp4
        // give "D   -   B   -   mp4", and without a bitrate "D   -   mp4".
        subTitle = !extension.isEmpty() ? subTitle + "   -   " + extension: subTitle;
        viewHolder.subtitleView.setText(subTitle);
        // TARGET_FRAME is in microseconds, so 6000000L asks Glide for the frame at six seconds
        // into the video.
        RequestOptions options = new RequestOptions().set(VideoDecoder.TARGET_FRAME, 6000000L);
        Glide.with(context).
                asBitmap().
                load(video.path).
                apply(options).
                placeholder(context.getResources().getDrawable(R.drawable.ic_default_image)).
                error(context.getResources().getDrawable(R.drawable.ic_default_image)).into(viewHolder.artView);

        viewHolder.menuView.setOnClickListener(new VideoOptionsDialogListener(this, video, position));
        // The row click is set on the whole itemView, which VideoToAudioClickListener receives
        // together with the video and its position.
        viewHolder.itemView.setOnClickListener( new VideoToAudioClickListener(this, video, position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row's XML layout params
        // apply and RecyclerView does the attaching.
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new VideoViewHolder(layoutInflater.inflate(R.layout.item_song, parent, false));
    }

    public void updateFiles(ArrayList<VideoFile> newFiles) {
        // The new list replaces the reference, and notifyDataSetChanged rebinds all rows against
        // it.
        this.files = newFiles;
        notifyDataSetChanged();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public ImageView artView, menuView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            RelativeLayout itemLayout = itemView.findViewById(R.id.SongListLayout);
            titleView = itemView.findViewById(R.id.SongTitleTextView);
            subtitleView = itemView.findViewById(R.id.SongSubTitleTextView);
            artView = itemView.findViewById(R.id.SongArtImageView);
            menuView = itemView.findViewById(R.id.PopupMenu);
        }
    }
}
