/*
 * Immutable holder for one song row's views: the root ConstraintLayout plus the title, artist,
 * album and duration TextViews. All are set once in the constructor and, being final, are never
 * reassigned.
 */
package app.views;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the root layout and the four text views of one row.
 */
public final class SongRowViews {
    public final ConstraintLayout root;
    public final TextView titleView;
    public final TextView artistView;
    public final TextView albumView;
    public final TextView durationView;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public SongRowViews(
            final ConstraintLayout root,
            final TextView titleView,
            final TextView artistView,
            final TextView albumView,
            final TextView durationView) {

        this.root = root;
        this.titleView = titleView;
        this.artistView = artistView;
        this.albumView = albumView;
        this.durationView = durationView;
    }
}
