/*
 * Click handler that shows a yes/no confirmation built from the previewed song's title and the
 * as_alaram text. On Android M and later it first checks the write-settings permission. If the
 * permission is granted, the yes button runs ConfirmAlarmListener; if not, it calls
 * SongPreviewProActivity.showWriteSettingsDialog instead. Below M the dialog is shown directly,
 * with SongPreviewProDialogListener on yes. In both dialogs, No uses the shared
 * DismissOnClickListener.
 */
package app.listeners;

import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertController;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

public final class SetAlarmClickListener implements View.OnClickListener {
    public final SongPreviewProActivity activity;

    public SetAlarmClickListener(SongPreviewProActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Settings.System.canWrite exists only from API 23, so the check is guarded. Older
        // releases grant write-settings at install time and go straight to the dialog below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this.activity)) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity, R.style.MyAlertDialogStyle);
                // The dialog is set up through the builder's public AlertParams field P rather
                // than setters; show() reads the title, message and cancelable flag from it.
                AlertController.AlertParams params = builder.P;
                params.mTitle = this.activity.getResources().getString(R.string.set_as_text);
                // The message is a newline, confirm_set_text, the title, as_alaram, a space and a
                // newline. For a title Song it reads: newline, confirm text, Song, alarm text,
                // space, newline.
                StringBuilder message = new StringBuilder("\n");
                message.append(this.activity.getResources().getString(R.string.confirm_set_text));
                message.append(this.activity.songModel.getTitle());
                message.append(this.activity.getResources().getString(R.string.as_alaram));
                message.append(" ");
                message.append("\n");
                params.mMessage = message.toString();
                // The dialog is not cancelable, so back or an outside tap cannot close it and the
                // user must pick yes or no.
                params.mCancelable = false;
                // The newer branch confirms with ConfirmAlarmListener, the older one with
                // SongPreviewProDialogListener.
                builder.setNegativeButton(this.activity.getResources().getString(R.string.no_text), DismissOnClickListener.instance);
                builder.setPositiveButton(this.activity.getResources().getString(R.string.yes_text), new ConfirmAlarmListener(this.activity));
                builder.show();
                // Returning here keeps the pre-M branch below from showing a second dialog.
                return;
            }
            // Without the permission no confirmation is shown, and the user must click again after
            // granting it.
            SongPreviewProActivity.showWriteSettingsDialog(this.activity);
            return;
        }
        // The pre-M path builds the same title, message and No button; only the positive listener
        // differs.
        androidx.appcompat.app.AlertDialog.Builder legacyBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.activity, R.style.MyAlertDialogStyle);
        AlertController.AlertParams legacyParams = legacyBuilder.P;
        legacyParams.mTitle = this.activity.getResources().getString(R.string.set_as_text);
        StringBuilder legacyMessage = new StringBuilder("\n");
        legacyMessage.append(this.activity.getResources().getString(R.string.confirm_set_text));
        legacyMessage.append(this.activity.songModel.getTitle());
        legacyMessage.append(this.activity.getResources().getString(R.string.as_alaram));
        legacyMessage.append(" ");
        legacyMessage.append("\n");
        legacyParams.mMessage = legacyMessage.toString();
        legacyParams.mCancelable = false;
        legacyBuilder.setNegativeButton(this.activity.getResources().getString(R.string.no_text), DismissOnClickListener.instance);
        legacyBuilder.setPositiveButton(this.activity.getResources().getString(R.string.yes_text), new SongPreviewProDialogListener(this.activity));
        legacyBuilder.show();
    }
}
