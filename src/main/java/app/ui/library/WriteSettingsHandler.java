/*
 * Confirm action of the prompt shown by SongAdapter.requestWriteSettings. On API 23+ it opens the
 * system write-settings screen for this package; below that it does nothing.
 */
package app.ui.library;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import app.callbacks.ConfirmCallback;

/**
 * In case permissions for write settings is required, this runs an intent that leads Android users to grant these permissions
 */
public final class WriteSettingsHandler implements ConfirmCallback {
    public final Context context;

    public WriteSettingsHandler(Context context) {
        this.context = context;
    }

    @Override public final void onConfirm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The package URI opens the settings screen directly on this app's entry.
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.fromParts("package", context.getPackageName(), null));
            boolean hasHandler = true;
            // Resolving first avoids starting an intent no activity handles; if none matches, a
            // toast is shown instead.
            if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() <= 0) {
                hasHandler = false;
            }
            if (hasHandler) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "No app found to handle settings write permission", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
