/*
 * Click handler that raises the merge screen's song count and opens SongSelector for a result, so
 * the user can pick another song to merge.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MergeMp3;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

public final class MergeAddSongListener implements View.OnClickListener {
    public final MergeMp3 mergeMp3;

    public MergeAddSongListener(MergeMp3 mergeMp3) {
        this.mergeMp3 = mergeMp3;
    }

    @Override
    public final void onClick(View v) {
        // The count rises as soon as the selector is launched, before any song is chosen.
        mergeMp3.songCount++;
        Intent intent = new Intent(mergeMp3, SongSelector.class);
        intent.putExtra("ACTION", 3333);
        // Request code 999 is what MergeMp3 receives back in onActivityResult once the selector
        // returns.
        this.mergeMp3.startActivityForResult(intent, 999);
    }
}
