package app.listeners;

import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertController;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdParts;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

/**
 * Asks the user to confirm setting the previewed song as ringtone.
 */
public final class SetAsRingtoneClickListener implements View.OnClickListener {
    public final SongPreviewActivity activity;

    public SetAsRingtoneClickListener(SongPreviewActivity songPreviewActivity) {
        this.activity = songPreviewActivity;
    }

    public final void onClick(View view) {
        SongPreviewActivity songPreviewActivity = this.activity;
        String str = " \n";
        // On API 23 and above, writing system settings needs explicit user permission.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Settings.System.canWrite(songPreviewActivity)) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(songPreviewActivity, R.style.MyAlertDialogStyle);
                builder.P.mTitle = songPreviewActivity.getResources().getString(R.string.set_as_text);
                String message = CmdParts.builder("\n").append(songPreviewActivity.getResources().getString(R.string.confirm_set_text)).append(songPreviewActivity.songModel.getTitle()).append(songPreviewActivity.getResources().getString(R.string.as_ringtone)).append(" \n").toString();
                AlertController.AlertParams params = builder.P;
                params.mMessage = message;
                // The dialog cannot be cancelled by tapping outside it; the user must choose yes
                // or no.
                params.mCancelable = false;
                builder.setNegativeButton(songPreviewActivity.getResources().getString(R.string.no_text), SongPreviewDismissListener.instance);
                // On API 23 and above, yes runs SongPreviewSaveListener too.
                builder.setPositiveButton(songPreviewActivity.getResources().getString(R.string.yes_text), new SongPreviewSaveListener(songPreviewActivity));
                builder.show();
                return;
            }
            // Without permission, the permission request is shown instead of the dialog; the user
            // must tap again after granting.
            SongPreviewActivity.showWriteSettingsDialog(songPreviewActivity);
            return;
        }
        // On older versions no permission is needed, so the dialog shows right away.
        androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(songPreviewActivity, R.style.MyAlertDialogStyle);
        String str2 = songPreviewActivity.getResources().getString(R.string.set_as_text);
        builder2.P.mTitle = str2;
        StringBuilder stringBuilder = new StringBuilder();
        // str holds the " \n" ending, so both branches build the same message.
        String str3 = str;
        stringBuilder.append("\n");
        stringBuilder.append(songPreviewActivity.getResources().getString(R.string.confirm_set_text));
        stringBuilder.append(songPreviewActivity.songModel.getTitle());
        stringBuilder.append(songPreviewActivity.getResources().getString(R.string.as_ringtone));
        stringBuilder.append(str3);
        CharSequence stringBuilder2 = stringBuilder.toString();
        AlertController.AlertParams params2 = builder2.P;
        params2.mMessage = stringBuilder2;
        params2.mCancelable = false;
        builder2.setNegativeButton(songPreviewActivity.getResources().getString(R.string.no_text), SongPreviewDismissListener.instance);
        builder2.setPositiveButton(songPreviewActivity.getResources().getString(R.string.yes_text), new SongPreviewSaveListener(songPreviewActivity));
        builder2.show();
        return;
    }
}
