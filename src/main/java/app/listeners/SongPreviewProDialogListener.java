package app.listeners;

import android.content.DialogInterface;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

/**
 * Closes the dialog first, then hands the activity's current song to AppUtils.setAsSystemSoundSafe with
 * the value 4.
 */
public final class SongPreviewProDialogListener implements DialogInterface.OnClickListener { public final SongPreviewProActivity activity; public SongPreviewProDialogListener(SongPreviewProActivity activity) { this.activity=activity; } @Override public final void onClick(DialogInterface dialog, int which) { dialog.dismiss(); AppUtils.setAsSystemSoundSafe(activity, activity.songModel, 4); } }
