package app.listeners;

import android.content.DialogInterface;
import android.media.RingtoneManager;

import app.storage.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

/**
 * Dismisses the dialog, then sets the previewed song as the ringtone.
 */
public final class ConfirmRingtoneListener implements DialogInterface.OnClickListener { public final SongPreviewProActivity activity; public ConfirmRingtoneListener(SongPreviewProActivity activity) { this.activity=activity; } @Override public final void onClick(DialogInterface dialog, int which) { dialog.dismiss(); AppUtils.setAsSystemSoundSafe(activity, activity.songModel, RingtoneManager.TYPE_RINGTONE); } }
