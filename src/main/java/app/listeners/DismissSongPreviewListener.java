package app.listeners;

import android.content.DialogInterface;

/**
 * Stateless, so one shared instance serves every dialog that only needs closing.
 */
public final class DismissSongPreviewListener implements DialogInterface.OnClickListener { public static final DismissSongPreviewListener instance = new DismissSongPreviewListener(); @Override public final void onClick(DialogInterface dialog, int which) { dialog.dismiss(); } }
