// Stand-in for FFmpegKit's FFmpegKitConfig (com.arthenica.ffmpegkit.FFmpegKitConfig): cancel of the
// running ffmpeg processes and a writable output path for a MediaStore uri.
package com.arthenica.ffmpegkit;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FFmpegKitConfig {
    /** The sessions whose process is running now. */
    public static final List<AbstractSession> sessions = new CopyOnWriteArrayList<>();

    /** Cancels the session with this id, or every running session for id 0. */
    public static void nativeFFmpegCancel(long sessionId) {
        for (AbstractSession session : sessions) {
            if (sessionId == 0L || session.sessionId == sessionId) {
                session.cancel();
            }
        }
    }

    /**
     * ffmpeg here is a binary that cannot take "saf:" descriptors, so the file behind the uri (its
     * DATA column, as MediaStore fills it) is returned, with its folder made; null when the uri has
     * no file.
     */
    public static String getSafParameterForWrite(Context context, Uri uri) {
        String path = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        }
        if (path != null) {
            new File(path).getAbsoluteFile().getParentFile().mkdirs();
        }
        return path;
    }
}
