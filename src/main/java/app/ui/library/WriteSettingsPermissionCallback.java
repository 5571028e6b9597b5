/*
 * Confirm action of the write-settings prompt. On API 23 and up it builds an intent for the system
 * screen that lets this app change system settings, addressed by a package URI of this app's name.
 * It starts that screen only if some activity resolves the intent and otherwise shows a short
 * toast. Below API 23 it does nothing.
 */
package app.ui.library;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import app.callbacks.ConfirmCallback;

public final class WriteSettingsPermissionCallback implements ConfirmCallback {
    @Override
    public final void onConfirm() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Intent intent = new Intent(
                Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)
        );
        // Verify that the system knows about the action
        boolean hasHandler = !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .isEmpty();
        // Checking first avoids the ActivityNotFoundException that startActivity throws when
        // nothing handles the intent.
        if (hasHandler) {
            // Launch the settings dialog
            context.startActivity(intent);
        } else {
            // Handle devices without a settings dialog
            Toast.makeText(context, "No app found to handle settings write permission", Toast.LENGTH_SHORT).show();
        }
    }

    public final Context context;

    public WriteSettingsPermissionCallback(Context context) {
        this.context = context;
    }
}
