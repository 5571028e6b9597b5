/*
 * Dialog button handler that opens the system app-details settings page for this app's own
 * package.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.StartupActivity;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final StartupActivity activity;

    public AppSettingsClickListener(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // The package: URI from getPackageName() selects this app's own details page. The
            // which argument is ignored, so every button wired to this listener does the same.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + this.activity.getPackageName()));
            intent.addCategory("android.intent.category.DEFAULT");
            // The settings screen is launched with FLAG_ACTIVITY_NEW_TASK, so it starts in a new
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        } catch (Exception exception) {
            // If starting the screen fails, for example because no activity handles the action,
            // the error is only logged.
            exception.printStackTrace();
        }
    }
}
