package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

/**
 * Dialog button handler that sends the user to the system "modify system settings" screen for this
 * package.
 */
public final class WriteSettingsClickListener2 implements DialogInterface.OnClickListener {
    public final Context context;
    public WriteSettingsClickListener2(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.context;
        int defaultValue = SongPreviewProActivity.SAVE_AS_DEFAULT;
        // ACTION_MANAGE_WRITE_SETTINGS exists only from API 23, so older devices just get the
        // dialog dismissed.
        if (Build.VERSION.SDK_INT >= 23) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            // Checks that some activity resolves the intent before starting it, because
            // startActivity with no match throws; 65536 is PackageManager.MATCH_DEFAULT_ONLY.
            if (context.getPackageManager().queryIntentActivities(intent, 65536).size() > 0) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "No app found to handle settings write permission", 0).show();
            }
        }
        // Runs on every path, including below API 23 and when no settings app is found.
        dialogInterface.dismiss();
    }
}
