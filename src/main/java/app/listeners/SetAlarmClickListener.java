package app.listeners;

import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertController;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

/**
 * Asks for confirmation before setting the previewed song as the alarm sound.
 */
public final class SetAlarmClickListener implements View.OnClickListener {
    public final SongPreviewProActivity activity;

    public SetAlarmClickListener(SongPreviewProActivity songPreviewProActivity) {
        this.activity = songPreviewProActivity;
    }

    @Override
    public final void onClick(View view) {
        // From API 23 on, writing system settings needs a user grant, so without it the grant
        // dialog is shown instead.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Settings.System.canWrite(this.activity)) {
                c.b.c.g_2.a builder = new c.b.c.g_2.a(this.activity, R.style.MyAlertDialogStyle);
                String string = this.activity.getResources().getString(R.string.set_as_text);
                AlertController.b_2 params = builder.a;
                params.d = string;
                // The message reads newline, confirmation text, title, "as alarm" text, space,
                // newline.
                StringBuilder message = new StringBuilder("\n");
                message.append(this.activity.getResources().getString(R.string.confirm_set_text));
                message.append(this.activity.songModel.getTitle());
                message.append(this.activity.getResources().getString(R.string.as_alaram));
                message.append(" ");
                String lineBreak = "\n";
                message.append(lineBreak);
                String messageText = message.toString();
                params = builder.a;
                params.f = messageText;
                // Set to false in both branches so the user must pick yes or no.
                params.k = false;
                // The newer branch uses the alternate dismiss listener and a settings confirm
                // listener; the older branch uses the other pair.
                builder.b(this.activity.getResources().getString(R.string.no_text), SongPreviewProDismissListenerAlt.INSTANCE);
                builder.c(this.activity.getResources().getString(R.string.yes_text), new ConfirmSettingsClickListener(this.activity));
                builder.d();
                return;
            }
            SongPreviewProActivity.showWriteSettingsDialog(this.activity);
            return;
        }
        // Below API 23 no grant is needed, so the dialog is built directly with the alarm save
        // listener.
        c.b.c.g_2.a legacyBuilder = new c.b.c.g_2.a(this.activity, R.style.MyAlertDialogStyle);
        String string2 = this.activity.getResources().getString(R.string.set_as_text);
        AlertController.b_2 legacyParams = legacyBuilder.a;
        legacyParams.d = string2;
        StringBuilder legacyMessage = new StringBuilder("\n");
        legacyMessage.append(this.activity.getResources().getString(R.string.confirm_set_text));
        legacyMessage.append(this.activity.songModel.getTitle());
        legacyMessage.append(this.activity.getResources().getString(R.string.as_alaram));
        legacyMessage.append(" ");
        String lineBreak2 = "\n";
        legacyMessage.append(lineBreak2);
        String legacyMessageText = legacyMessage.toString();
        legacyParams = legacyBuilder.a;
        legacyParams.f = legacyMessageText;
        legacyParams.k = false;
        legacyBuilder.b(this.activity.getResources().getString(R.string.no_text), SongPreviewProDismissListener.instance);
        legacyBuilder.c(this.activity.getResources().getString(R.string.yes_text), new SongPreviewProDialogListener(this.activity));
        legacyBuilder.d();
    }
}
