/*
 * Lists files and folders in a fast-scroll RecyclerView, each row showing the name plus an icon
 * and label taken from a FileType. Folders get DIRECTORY. Other files are typed by extension
 * through FileTypeRegistry.typesByExtension, defaulting to MUSIC. Taps go to an
 * AdapterItemClickListener built from the row's holder and the listener field.
 */
package app.ui.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import app.files.sort.FileTypeRegistry;
import app.files.sort.FileTypeRegistry.FileType;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter implements FastScrollRecyclerView.SectionedAdapter {

    public List<File> files;
    /**
     * Read in onCreateViewHolder and fixed into each holder when it is created, so it must be set
     * before rows are first created; later changes don't reach existing holders.
     */
    public FolderClickListener listener;

    public FolderAdapter(Context context, List<File> files) {
        this.files = files;
    }

    @Override
    public String getSectionName(int position) {
        // The fast-scroll bubble shows the first character of the file name, e.g. "Beats.mp3"
        // gives "B"; an empty name gives an empty string.
        if (files != null && files.get(position).getName() != null && !files.get(position).getName().isEmpty()) {
            return files.get(position).getName().substring(0, 1);
        }

        return "";
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder viewHolder = (FolderViewHolder) holder;
        File file = files.get(position);
        FileType fileType;
        if (file.isDirectory()) {
            fileType = FileType.DIRECTORY;
        } else {
            String name = file.getName();
            try {
                // The extension lookup expects URL text, so the name is percent-encoded first; +
                // is turned back into %20, so "My Song.mp3" becomes "My%20Song.mp3" and still
                // yields "mp3".
                name = URLEncoder.encode(name, "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                // the raw file name is used as is
            }
            // Lowercasing makes "MP3" and "mp3" hit the same registry key; an extension the
            // registry doesn't know leaves fileType null.
            fileType = FileTypeRegistry.typesByExtension.get(MimeTypeMap.getFileExtensionFromUrl(name).toLowerCase());
            if (fileType == null) {
                fileType = FileType.MUSIC;
            }
        }

        viewHolder.albumArt.setImageResource(fileType.iconRes);
        viewHolder.subtitleView.setText(fileType.labelRes);
        viewHolder.titleView.setText(file.getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder_list, parent, false);
        return new FolderViewHolder(itemView, listener);
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;



        public TextView subtitleView;
        public ImageView albumArt;

        public FolderViewHolder(View v, FolderClickListener listener) {
            super(v);
            v.setOnClickListener(new AdapterItemClickListener(this, listener));
            albumArt = v.findViewById(R.id.album_art);
            titleView = v.findViewById(R.id.folder_title);
            subtitleView = v.findViewById(R.id.SongSubTitleTextView);
        }
    }

    public interface FolderClickListener {
    }
}
