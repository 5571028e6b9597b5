package app.listeners;

import android.content.DialogInterface;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

/**
 * Dismisses the dialog first, then passes type 4 to setAsSystemSoundSafe for the previewed song.
 */
public final class SongPreviewDismissListener5 implements DialogInterface.OnClickListener {
    public final SongPreviewActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        SongPreviewActivity songPreviewActivity = this.activity;
        songPreviewActivity.getClass();
        dialogInterface.dismiss();
        AppUtils.setAsSystemSoundSafe(songPreviewActivity, songPreviewActivity.songModel, 4);
    }

    public SongPreviewDismissListener5(SongPreviewActivity songPreviewActivity) {
        this.activity = songPreviewActivity;
    }
}
