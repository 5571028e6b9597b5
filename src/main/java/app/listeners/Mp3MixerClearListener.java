/*
 * Clears the second track chosen in the MP3 mixer. It removes every mix list entry whose id
 * matches the first song in secondSongs, then empties secondSongs and blanks the second-track
 * label.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Mixer;

public final class Mp3MixerClearListener implements View.OnClickListener {
    public final Mp3Mixer activity;

    public Mp3MixerClearListener(Mp3Mixer activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // When no second track is selected, nothing happens and the label is left as it is.
        if (activity.secondSongs.size() != 0) {
            for (int i = 0; i < activity.mixList.size(); i++) {
                // Only the first element of secondSongs is matched against the mix list, so any
                // later elements are cleared without their entries being removed.
                if (activity.secondSongs.get(0).id == activity.mixList.get(i).id) {
                    // i steps back so the element that moves into index i is checked too.
                    activity.mixList.remove(i--);
                }
            }
            if (activity.secondSongs != null)
                activity.secondSongs.clear();
            activity.secondTrackText.setText(null);
        }
    }
}
