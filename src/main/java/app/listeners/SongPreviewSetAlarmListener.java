/*
 * Asks the user to confirm setting the previewed song as the alarm sound. On Android 6 and up it
 * first needs permission to write system settings; without it, only the activity's write-settings
 * dialog is shown. In all other cases both branches build the same dialog, which cannot be
 * cancelled. Its No button uses the shared dismiss listener, and its Yes button hands off to
 * SongPreviewDialogListener.
 */
package app.listeners;

import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertController;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

public final class SongPreviewSetAlarmListener implements View.OnClickListener {
    public final SongPreviewActivity activity;

    public SongPreviewSetAlarmListener(SongPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // canWrite is checked on every click, so after the user grants the permission, a
            // second tap reaches the confirmation dialog.
            if (!Settings.System.canWrite(activity)) {
                SongPreviewActivity.showWriteSettingsDialog(activity);
                return;
            }
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
            // Title, message and cancelable are written straight into the builder's AlertParams,
            // which has the same effect as calling the builder's setters.
            AlertController.AlertParams params = builder.P;
            params.mTitle = activity.getResources().getString(R.string.set_as_text);
            // The message joins the confirm text, the song title and the alarm suffix with no
            // spaces added, wrapped in newlines, so the resource strings must carry their own
            // spacing.
            params.mMessage = "\n"
                    + activity.getResources().getString(R.string.confirm_set_text)
                    + activity.songModel.getTitle()
                    + activity.getResources().getString(R.string.as_alaram)
                    + " \n";
            // With cancelable false, neither Back nor a tap outside closes the dialog; only its
            // two buttons do.
            params.mCancelable = false;
            builder.setNegativeButton(activity.getResources().getString(R.string.no_text), DismissOnClickListener.instance);
            builder.setPositiveButton(activity.getResources().getString(R.string.yes_text), new SongPreviewDialogListener(activity));
            builder.show();
        } else {
            // Below Android 6 no permission check applies.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
            AlertController.AlertParams params = builder.P;
            params.mTitle = activity.getResources().getString(R.string.set_as_text);
            params.mMessage = "\n"
                    + activity.getResources().getString(R.string.confirm_set_text)
                    + activity.songModel.getTitle()
                    + activity.getResources().getString(R.string.as_alaram)
                    + " \n";
            params.mCancelable = false;
            builder.setNegativeButton(activity.getResources().getString(R.string.no_text), DismissOnClickListener.instance);
            builder.setPositiveButton(activity.getResources().getString(R.string.yes_text), new SongPreviewDialogListener(activity));
            builder.show();
        }
    }
}
