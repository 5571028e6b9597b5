/*
 * Asks the user to confirm setting the current song as the ringtone. On Android M and later, the
 * confirmation appears only if the app may write system settings; otherwise
 * showWriteSettingsDialog is shown instead. Earlier versions skip that check and build the same
 * dialog directly. "No" uses the shared DismissOnClickListener instance, and "Yes" hands off to a
 * ConfirmRingtoneListener bound to this activity.
 */
package app.listeners;

import android.os.Build;
import android.provider.Settings;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

public final class SetRingtoneClickListener implements View.OnClickListener {
    public final SongPreviewProActivity activity;
    public SetRingtoneClickListener(SongPreviewProActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Settings.System.canWrite exists only from API 23, which is why the version check
            // comes first.
            if (Settings.System.canWrite(activity)) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
                // The builder's params are set directly. The message wraps the song title between
                // the confirm and ringtone strings, with a blank line on each side.
                builder.P.mTitle = activity.getResources().getString(R.string.set_as_text);
                builder.P.mMessage = "\n" + activity.getResources().getString(R.string.confirm_set_text) + activity.songModel.getTitle() + activity.getResources().getString(R.string.as_ringtone) + " \n";
                // With cancelable off, back presses and outside taps don't close the dialog, so
                // the user has to pick one of the buttons.
                builder.P.mCancelable = false;
                builder.setNegativeButton(activity.getResources().getString(R.string.no_text), DismissOnClickListener.instance);
                builder.setPositiveButton(activity.getResources().getString(R.string.yes_text), new ConfirmRingtoneListener(activity));
                builder.show();
                return;
            }
            // Without write permission, no confirmation is shown at all. The user is sent to grant
            // the permission and has to tap again afterwards.
            SongPreviewProActivity.showWriteSettingsDialog(activity);
            return;
        }
        // Before M there is no per-app write-settings check, so the same confirmation is built
        // straight away.
        androidx.appcompat.app.AlertDialog.Builder legacyBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        legacyBuilder.P.mTitle = activity.getResources().getString(R.string.set_as_text);
        legacyBuilder.P.mMessage = "\n" + activity.getResources().getString(R.string.confirm_set_text) + activity.songModel.getTitle() + activity.getResources().getString(R.string.as_ringtone) + " \n";
        legacyBuilder.P.mCancelable = false;
        legacyBuilder.setNegativeButton(activity.getResources().getString(R.string.no_text), DismissOnClickListener.instance);
        legacyBuilder.setPositiveButton(activity.getResources().getString(R.string.yes_text), new ConfirmRingtoneListener(activity));
        legacyBuilder.show();
    }
}
