package app.listeners;

import android.content.DialogInterface;

import app.storage.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

/**
 * Dialog positive handler that dismisses the dialog and then applies the song as a system sound.
 */
public final class ConfirmSettingsClickListener implements DialogInterface.OnClickListener {
    public final SongPreviewProActivity activity;

    public ConfirmSettingsClickListener(SongPreviewProActivity songPreviewProActivity) {
        this.activity = songPreviewProActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SongPreviewProActivity songPreviewProActivity = this.activity;
        dialogInterface.dismiss();
        // Type 4 is passed to setAsSystemSound together with the song; dismissing first closes the
        // dialog even if this call fails.
        AppUtils.setAsSystemSound(songPreviewProActivity, songPreviewProActivity.songModel, 4);
    }
}
