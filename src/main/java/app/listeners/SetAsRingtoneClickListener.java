/*
 * Handles the set-as-ringtone button in SongPreviewActivity. On API 23 and above the app needs
 * permission to write system settings: with it a confirmation dialog appears, and without it
 * showWriteSettingsDialog is shown instead. Below API 23 the same confirmation dialog is built
 * straight away. Both branches give Yes and No the same listeners.
 */
package app.listeners;

import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertController;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdParts;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

public final class SetAsRingtoneClickListener implements View.OnClickListener {
    public final SongPreviewActivity activity;

    public SetAsRingtoneClickListener(SongPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // canWrite reports whether the user has granted write access to system settings; if
            // not, the user is sent to grant it before any dialog is shown.
            if (Settings.System.canWrite(activity)) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
                builder.P.mTitle = activity.getResources().getString(R.string.set_as_text);
                // The message has a leading newline, the confirm text, the song title from
                // songModel, the as_ringtone text and a trailing space and newline; no spaces are
                // added between the parts, so the string resources must supply them.
                String message = CmdParts.builder("\n").append(activity.getResources().getString(R.string.confirm_set_text)).append(activity.songModel.getTitle()).append(activity.getResources().getString(R.string.as_ringtone)).append(" \n").toString();
                AlertController.AlertParams params = builder.P;
                params.mMessage = message;
                // Not cancelable: back or an outside tap won't close it, so the user must answer
                // Yes or No.
                params.mCancelable = false;
                builder.setNegativeButton(activity.getResources().getString(R.string.no_text), DismissOnClickListener.instance);
                // On API 23 and above, yes runs SongPreviewSaveListener too.
                builder.setPositiveButton(activity.getResources().getString(R.string.yes_text), new SongPreviewSaveListener(activity));
                builder.show();
                return;
            }
            SongPreviewActivity.showWriteSettingsDialog(activity);
            return;
        }
        // Settings.System.canWrite exists only from API 23, so this path skips the check and
        // builds the same message with a plain StringBuilder.
        androidx.appcompat.app.AlertDialog.Builder legacyBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        legacyBuilder.P.mTitle = activity.getResources().getString(R.string.set_as_text);
        StringBuilder legacyMessage = new StringBuilder();
        legacyMessage.append("\n");
        legacyMessage.append(activity.getResources().getString(R.string.confirm_set_text));
        legacyMessage.append(activity.songModel.getTitle());
        legacyMessage.append(activity.getResources().getString(R.string.as_ringtone));
        legacyMessage.append(" \n");
        AlertController.AlertParams legacyParams = legacyBuilder.P;
        legacyParams.mMessage = legacyMessage.toString();
        legacyParams.mCancelable = false;
        legacyBuilder.setNegativeButton(activity.getResources().getString(R.string.no_text), DismissOnClickListener.instance);
        legacyBuilder.setPositiveButton(activity.getResources().getString(R.string.yes_text), new SongPreviewSaveListener(activity));
        legacyBuilder.show();
    }
}
