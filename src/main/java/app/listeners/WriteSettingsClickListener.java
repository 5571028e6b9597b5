/*
 * Dialog button handler that, on Android M and later, opens the system screen where this app can
 * be allowed to modify system settings, then closes the dialog.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

public final class WriteSettingsClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public WriteSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Uri.fromParts builds a package URI that points the write-settings screen at this
            // app's own entry.
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
            // The activity query with MATCH_DEFAULT_ONLY confirms that some screen can take the
            // intent before it is started. If none can, a toast is shown instead.
            if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "No app found to handle settings write permission", Toast.LENGTH_SHORT).show();
            }
        }
        // The dialog is dismissed on every path, including below M, where nothing else happens.
        dialog.dismiss();
    }
}
