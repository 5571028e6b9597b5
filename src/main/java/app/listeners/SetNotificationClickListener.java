/*
 * Click handler that asks for a yes/no confirmation built from the previewed song's title and the
 * as_notification text. On Android M and later it needs Settings.System.canWrite. If that is
 * granted, the yes button runs ProPreviewConfirmListener; if not, it calls
 * showWriteSettingsDialog. Below M the same dialog is shown with SongPreviewProSaveListener on
 * yes.
 */
package app.listeners;

import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertController;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

public final class SetNotificationClickListener implements View.OnClickListener {
    public final SongPreviewProActivity activity;

    public SetNotificationClickListener(SongPreviewProActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // canWrite is only available from API 23. Before that, write-settings was granted at
            // install, so the check is skipped.
            if (Settings.System.canWrite(activity)) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
                AlertController.AlertParams params = builder.P;
                params.mTitle = activity.getResources().getString(R.string.set_as_text);
                // For a title Song the message reads: newline, confirm_set_text, Song,
                // as_notification, space, newline.
                params.mMessage = new StringBuilder("\n").append(activity.getResources().getString(R.string.confirm_set_text)).append(activity.songModel.getTitle()).append(activity.getResources().getString(R.string.as_notification)).append(" ").append("\n").toString();
                // The dialog is not cancelable, so only the yes or no button closes it.
                params.mCancelable = false;
                builder.setNegativeButton(activity.getResources().getString(R.string.no_text), DismissOnClickListener.instance);
                builder.setPositiveButton(activity.getResources().getString(R.string.yes_text), new ProPreviewConfirmListener(activity));
                builder.show();
                // Returning here stops the pre-M dialog below from also being shown.
                return;
            }
            // When the permission is missing, no confirmation appears; the click has to be
            // repeated after the user grants it.
            SongPreviewProActivity.showWriteSettingsDialog(activity);
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder legacyBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        AlertController.AlertParams legacyParams = legacyBuilder.P;
        legacyParams.mTitle = activity.getResources().getString(R.string.set_as_text);
        legacyParams.mMessage = new StringBuilder("\n").append(activity.getResources().getString(R.string.confirm_set_text)).append(activity.songModel.getTitle()).append(activity.getResources().getString(R.string.as_notification)).append(" ").append("\n").toString();
        legacyParams.mCancelable = false;
        legacyBuilder.setNegativeButton(activity.getResources().getString(R.string.no_text), DismissOnClickListener.instance);
        // On this older path the positive action is SongPreviewProSaveListener instead of
        // ProPreviewConfirmListener.
        legacyBuilder.setPositiveButton(activity.getResources().getString(R.string.yes_text), new SongPreviewProSaveListener(activity));
        legacyBuilder.show();
    }
}
