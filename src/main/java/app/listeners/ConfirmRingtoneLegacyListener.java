package app.listeners;

import android.content.DialogInterface;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

/**
 * Dismisses the dialog, then calls setAsSystemSoundSafe like the other preview listeners, but with the
 * value 1 instead of 4.
 */
public final class ConfirmRingtoneLegacyListener implements DialogInterface.OnClickListener { public final SongPreviewProActivity activity; public ConfirmRingtoneLegacyListener(SongPreviewProActivity activity) { this.activity=activity; } @Override public final void onClick(DialogInterface dialog, int which) { dialog.dismiss(); AppUtils.setAsSystemSoundSafe(activity, activity.songModel, 1); } }
