package app.listeners;

import android.content.Intent;
import android.view.View;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.Mp3Mixer;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PreviewMixing;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;

/**
 * Merges the two picked track lists into the mix list and opens the preview once there are at
 * least two songs.
 */
public final class MixPreviewClickListener implements View.OnClickListener {
    public final Mp3Mixer mixer;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Mp3Mixer mp3Mixer = this.mixer;
        // A null mix list can't gather songs, so the minimum-tracks message shows instead.
        if (mp3Mixer.mixList != null) {
            // Gathered afresh on each tap, so a tap after the warning does not count a song twice.
            mp3Mixer.mixList.clear();
            ArrayList<SongModel> arrayList = mp3Mixer.firstSongs;
            // Empty or null sides are skipped; duplicates are not removed.
            if (arrayList != null && arrayList.size() != 0) {
                ArrayList<SongModel> arrayList2 = mp3Mixer.mixList;
                if (arrayList2 != null) {
                    arrayList2.addAll(mp3Mixer.firstSongs);
                }
            }
            ArrayList<SongModel> arrayList3 = mp3Mixer.secondSongs;
            if (arrayList3 != null && arrayList3.size() != 0) {
                ArrayList<SongModel> arrayList4 = mp3Mixer.mixList;
                if (arrayList4 != null) {
                    arrayList4.addAll(mp3Mixer.secondSongs);
                }
            }
            if (mp3Mixer.mixList.size() >= 2) {
                Intent intent = new Intent(mp3Mixer, PreviewMixing.class);
                // The list is put into the intent before it is cleared below, so the extra has to
                // carry its own copy for the preview to keep the songs.
                intent.putParcelableArrayListExtra("MixerList", new ArrayList<>(mp3Mixer.mixList));
                mp3Mixer.startActivity(intent);
                // Everything is reset after launch so returning here starts a fresh selection.
                mp3Mixer.firstTrackText.setText("");
                mp3Mixer.secondTrackText.setText("");
                ArrayList<SongModel> arrayList5 = mp3Mixer.mixList;
                if (arrayList5 != null) {
                    arrayList5.clear();
                }
                ArrayList<SongModel> arrayList6 = mp3Mixer.firstSongs;
                if (arrayList6 != null) {
                    arrayList6.clear();
                }
                ArrayList<SongModel> arrayList7 = mp3Mixer.secondSongs;
                if (arrayList7 != null) {
                    arrayList7.clear();
                    return;
                }
                return;
            }
            // Fewer than two songs: the warning shows and the next tap gathers the picks anew.
            AppUtils.showWarningDialog(mp3Mixer, mp3Mixer.getResources().getString(R.string.minimun_track_error_mix), null);
            return;
        }
        AppUtils.showWarningDialog(mp3Mixer, mp3Mixer.getResources().getString(R.string.minimun_track_error_mix), null);
    }

    public MixPreviewClickListener(Mp3Mixer mp3Mixer) {
        this.mixer = mp3Mixer;
    }
}
