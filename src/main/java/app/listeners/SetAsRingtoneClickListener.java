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
                c.b.c.g_2.a builder = new c.b.c.g_2.a(songPreviewActivity, R.style.MyAlertDialogStyle);
                builder.a.d = songPreviewActivity.getResources().getString(R.string.set_as_text);
                String message = CmdParts.builder("\n").append(songPreviewActivity.getResources().getString(R.string.confirm_set_text)).append(songPreviewActivity.songModel.getTitle()).append(songPreviewActivity.getResources().getString(R.string.as_ringtone)).append(" \n").toString();
                AlertController.b_2 params = builder.a;
                params.f = message;
                // The dialog cannot be cancelled by tapping outside it; the user must choose yes
                // or no.
                params.k = false;
                builder.b(songPreviewActivity.getResources().getString(R.string.no_text), SongPreviewDismissListener4.instance);
                // On API 23 and above, yes runs SongPreviewSaveListener too.
                builder.c(songPreviewActivity.getResources().getString(R.string.yes_text), new SongPreviewSaveListener(songPreviewActivity));
                builder.d();
                return;
            }
            // Without permission, the permission request is shown instead of the dialog; the user
            // must tap again after granting.
            SongPreviewActivity.showWriteSettingsDialog(songPreviewActivity);
            return;
        }
        // On older versions no permission is needed, so the dialog shows right away.
        c.b.c.g_2.a builder2 = new c.b.c.g_2.a(songPreviewActivity, R.style.MyAlertDialogStyle);
        String str2 = songPreviewActivity.getResources().getString(R.string.set_as_text);
        builder2.a.d = str2;
        StringBuilder stringBuilder = new StringBuilder();
        // str holds the " \n" ending, so both branches build the same message.
        String str3 = str;
        stringBuilder.append("\n");
        stringBuilder.append(songPreviewActivity.getResources().getString(R.string.confirm_set_text));
        stringBuilder.append(songPreviewActivity.songModel.getTitle());
        stringBuilder.append(songPreviewActivity.getResources().getString(R.string.as_ringtone));
        stringBuilder.append(str3);
        CharSequence stringBuilder2 = stringBuilder.toString();
        AlertController.b_2 params2 = builder2.a;
        params2.f = stringBuilder2;
        params2.k = false;
        builder2.b(songPreviewActivity.getResources().getString(R.string.no_text), SongPreviewCloseClickListener.INSTANCE);
        // Below API 23, no uses a different dismiss handler.
        builder2.c(songPreviewActivity.getResources().getString(R.string.yes_text), new SongPreviewSaveListener(songPreviewActivity));
        builder2.d();
        return;
    }
}
