/*
 * Gathers the songs picked for the first and second mixer tracks into one list. When there are at
 * least two, it opens the mix preview with a copy of that list, then clears both pickers and their
 * labels so the mixer starts empty. Otherwise it shows the minimum-track warning.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Mixer;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PreviewMixing;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import java.util.ArrayList;

public final class MixPreviewClickListener implements View.OnClickListener {
    public final Mp3Mixer mixer;

    @Override
    public final void onClick(View view) {
        if (mixer.mixList != null) {
            // Gathered afresh on each tap, so a tap after the warning does not count a song twice.
            mixer.mixList.clear();
            if (mixer.firstSongs != null && mixer.firstSongs.size() != 0) {
                if (mixer.mixList != null) {
                    mixer.mixList.addAll(mixer.firstSongs);
                }
            }
            if (mixer.secondSongs != null && mixer.secondSongs.size() != 0) {
                if (mixer.mixList != null) {
                    mixer.mixList.addAll(mixer.secondSongs);
                }
            }
            // Two is the fewest a mix needs: one song in each track gives size 2 and goes ahead,
            // while one song in the first track only gives 1 and warns.
            if (mixer.mixList.size() >= 2) {
                Intent intent = new Intent(mixer, PreviewMixing.class);
                // A separate copy is put in the intent so the clears below do not empty the list
                // the preview receives.
                intent.putParcelableArrayListExtra("MixerList", new ArrayList<>(mixer.mixList));
                mixer.startActivity(intent);
                mixer.firstTrackText.setText("");
                mixer.secondTrackText.setText("");
                if (mixer.mixList != null) {
                    mixer.mixList.clear();
                }
                if (mixer.firstSongs != null) {
                    mixer.firstSongs.clear();
                }
                if (mixer.secondSongs != null) {
                    mixer.secondSongs.clear();
                    return;
                }
                return;
            }
            // Fewer than two songs: the warning shows and the next tap gathers the picks anew.
            AppUtils.showWarningDialog(mixer, mixer.getResources().getString(R.string.minimun_track_error_mix), null);
            return;
        }
        // When there is no mix list at all, the same warning is shown and nothing is gathered.
        AppUtils.showWarningDialog(mixer, mixer.getResources().getString(R.string.minimun_track_error_mix), null);
    }

    public MixPreviewClickListener(Mp3Mixer mixer) {
        this.mixer = mixer;
    }
}
