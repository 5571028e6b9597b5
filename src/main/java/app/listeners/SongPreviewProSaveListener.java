package app.listeners;

import android.content.DialogInterface;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

/**
 * Same as the plain preview save, but passes mode 2 to setSoundAs.
 */
public final class SongPreviewProSaveListener implements DialogInterface.OnClickListener {
    public final SongPreviewProActivity activity;

    public SongPreviewProSaveListener(SongPreviewProActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        AppUtils.setAsSystemSoundSafe(activity, activity.songModel, 2);
    }
}
