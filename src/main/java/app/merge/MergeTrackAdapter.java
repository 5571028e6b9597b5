/*
 * Shows the public models list in a RecyclerView, one item_merge_track row per song. Callers and
 * the rows' remove buttons both edit the same list in place. The on-screen order is therefore the
 * list order used for the merge.
 */
package app.merge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;

/**
 * The merge track list: one row per added song, in merge order, each with a remove button. The
 * list is read as it is when the merge is saved.
 */
public class MergeTrackAdapter extends RecyclerView.Adapter<MergeTrackAdapter.TrackViewHolder> {
    public ArrayList<SongModel> models = new ArrayList<>();

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merge_track, parent, false));
    }

    @Override
    public void onBindViewHolder(TrackViewHolder holder, int position) {
        final SongModel song = models.get(position);
        holder.titleView.setText(song.getTitle());
        // duration is cast to long for formatDuration, and the artist follows after " - ".
        holder.subtitleView.setText(AppUtils.formatDuration((long) song.duration) + " - " + song.getArtist());
        holder.removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by object rather than by the bound position, so the row's own song is
                // the one taken out even after earlier removals shifted positions. If the list
                // holds equal entries, ArrayList removes the first one.
                models.remove(song);
                // A full refresh, because every row after the removed one moves up by one
                // position.
                notifyDataSetChanged();
            }
        });
    }

    public static class TrackViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, subtitleView;
        public View removeView;

        public TrackViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.MergeTrackTitle);
            subtitleView = view.findViewById(R.id.MergeTrackSubtitle);
            removeView = view.findViewById(R.id.MergeTrackRemove);
        }
    }
}
