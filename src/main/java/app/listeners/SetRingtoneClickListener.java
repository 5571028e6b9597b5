package app.listeners;

import android.os.Build;
import android.provider.Settings;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

/**
 * Asks for confirmation before setting the current song as ringtone, first getting the
 * write-settings permission on API 23 and later.
 */
public final class SetRingtoneClickListener implements View.OnClickListener {
    public final SongPreviewProActivity activity;
    public SetRingtoneClickListener(SongPreviewProActivity songPreviewProActivity) {
        this.activity = songPreviewProActivity;
    }

    @Override
    public final void onClick(View view) {
        SongPreviewProActivity songPreviewProActivity = this.activity;
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 WRITE_SETTINGS must be granted at runtime through system settings;
            // without it, a dialog leads the user there instead.
            if (Settings.System.canWrite(songPreviewProActivity)) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(songPreviewProActivity, R.style.MyAlertDialogStyle);
                builder.P.mTitle = songPreviewProActivity.getResources().getString(R.string.set_as_text);
                // The message has the form "\n" + confirm text + title + ringtone text + " \n", so
                // the padding comes from these literals.
                builder.P.mMessage = "\n" + songPreviewProActivity.getResources().getString(R.string.confirm_set_text) + songPreviewProActivity.songModel.getTitle() + songPreviewProActivity.getResources().getString(R.string.as_ringtone) + " \n";
                // The dialog cannot be cancelled, so the user has to pick yes or no.
                builder.P.mCancelable = false;
                builder.setNegativeButton(songPreviewProActivity.getResources().getString(R.string.no_text), DismissOnClickListener.instance);
                builder.setPositiveButton(songPreviewProActivity.getResources().getString(R.string.yes_text), new ConfirmRingtoneLegacyListener(songPreviewProActivity));
                builder.show();
                return;
            }
            SongPreviewProActivity.showWriteSettingsDialog(songPreviewProActivity);
            return;
        }
        // Below API 23 no runtime check is needed, so the dialog is shown straight away with the
        // legacy listeners.
        androidx.appcompat.app.AlertDialog.Builder legacyBuilder = new androidx.appcompat.app.AlertDialog.Builder(songPreviewProActivity, R.style.MyAlertDialogStyle);
        legacyBuilder.P.mTitle = songPreviewProActivity.getResources().getString(R.string.set_as_text);
        legacyBuilder.P.mMessage = "\n" + songPreviewProActivity.getResources().getString(R.string.confirm_set_text) + songPreviewProActivity.songModel.getTitle() + songPreviewProActivity.getResources().getString(R.string.as_ringtone) + " \n";
        legacyBuilder.P.mCancelable = false;
        legacyBuilder.setNegativeButton(songPreviewProActivity.getResources().getString(R.string.no_text), SongPreviewDismissListener.instance);
        legacyBuilder.setPositiveButton(songPreviewProActivity.getResources().getString(R.string.yes_text), new ConfirmRingtoneLegacyListener(songPreviewProActivity));
        legacyBuilder.show();
    }
}
