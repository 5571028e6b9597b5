package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

import app.storage.AppUtils;

public final class SongPreviewConfirmListener implements DialogInterface.OnClickListener {
    public final SongPreviewActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        SongPreviewActivity activity = this.activity;
        // The dialog is dismissed first, then the song is applied with type 2.
        dialog.dismiss();
        AppUtils.setAsSystemSoundSafe(activity, activity.songModel, 2);
    }

    public SongPreviewConfirmListener(SongPreviewActivity activity) {
        this.activity = activity;
    }
}
