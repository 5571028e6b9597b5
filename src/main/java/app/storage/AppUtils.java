/*
 * Static helpers that connect the app to Android services: dialogs and toasts, connectivity
 * checks, MediaStore rows for renaming, deleting, sharing, exporting and setting system sounds,
 * bitmap blurring and conversion, and text formats for durations, sizes and bitrates. Several
 * media operations end by calling scanMediaFile so the media database picks up the changed file.
 * The duration-step helpers read their index from SettingsStore, and they call getInstance first
 * because its static getters read a preference field that only the constructor fills. Branches on
 * Build.VERSION pick file paths on older releases and content URIs or pending rows on newer ones.
 */
package app.storage;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

import app.ui.dialogs.ConfirmDialog;
import app.process.ProcessModel;

import androidx.appcompat.app.AppCompatActivity;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AppUtils {

    /**
     * Shows a warning with the given text that the user cannot cancel. Its callback is a
     * DialogDismissAction built from both the listener and the dialog itself.
     */
    public static void showWarningDialog(Context context,String msg, DialogInterface.OnDismissListener onDismissListener) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.callback = new DialogDismissAction(onDismissListener,confirmDialog);
        confirmDialog.title = context.getResources().getString(R.string.warning_label);
        confirmDialog.message = msg;
        // OK only, and not cancelable, so only that button dismisses it. The listener may be null.
        confirmDialog.showCancelButton = false;
        // The cancel text is still set even though that button is hidden.
        confirmDialog.cancelText = context.getResources().getString(R.string.progress_dialog_cancel);
        confirmDialog.confirmText = context.getResources().getString(R.string.alert_ok_button);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }
    /**
     * Checks the mobile network first and then Wi-Fi, and returns true as soon as either reports
     * CONNECTED. Other network types are not checked, and any exception, such as a null service,
     * gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
            netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (netInfo == null) {
                return false;
            }
            if (netInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }
    /** Ads are offered only with a network connection; callers test the premium flag apart. */
    public static boolean canShowAds(Context context) {
        return isNetworkAvailable(context);
    }
    /**
     * Opens this app's store page through an ACTION_VIEW link built from the package name. If no
     * activity handles that link, the general store page is opened instead.
     */
    public static void openPlayStoreListing(Context context) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+context.getApplicationContext().getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store?hl=en")));

        }
    }
    /**
     * Sets a new title on the audio row with the given id, then rescans pathToRescan. From API 30
     * the row is addressed in the primary external volume, and before that in the external audio
     * table. Any failure shows the generic warning dialog instead of throwing.
     */
    public static void renameSong(Context context, String title, long songId, String pathToRescan) {
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                uri = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external_primary") , songId);
            } else {
                 uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songId);
            }
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            boolean hasScopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
            if (hasScopedStorage) {
                // From API 29 the row is first marked pending. IS_PENDING 0 stays in the values,
                // so the second update clears the flag in the same write that sets the title.
                contentValues.put(MediaStore.Audio.Media.IS_PENDING, 1);
                contentResolver.update(uri, contentValues, null, null);
                contentValues.clear();
                contentValues.put(MediaStore.Audio.Media.IS_PENDING, 0);
            }
            contentValues.put(MediaStore.Audio.Media.TITLE, title);
            contentResolver.update(uri, contentValues, null, null);
            AppUtils.scanMediaFile(context, pathToRescan, null);
        } catch (Exception e) {
            e.printStackTrace();
            showWarningDialog(context,context.getResources().getString(R.string.wrong_warning),null);
        }
    }
    /**
     * Opens a chooser of mail apps with a fixed recipient and subject; nothing is attached.
     */
    public static void sendFeedbackEmail(Context context) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto","feedback@mail.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Best Mp3 Editor Feedback");
        context.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }

    /**
     * Flags the song's row for the given RingtoneManager type and makes it the system default for
     * that type. Before API 29 the row is rebuilt from the file path in the DATA column. From API
     * 29 a new row receives a copy of the file's bytes.
     */
    public static void setAsSystemSound(Context context,SongModel songModel, int ringtoneManagerType) {
        File file = new File(songModel.getPath());

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, songModel.getTitle());
        if (RingtoneManager.TYPE_RINGTONE == ringtoneManagerType) {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        } else if (RingtoneManager.TYPE_NOTIFICATION == ringtoneManagerType) {
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        } else if (RingtoneManager.TYPE_ALARM == ringtoneManagerType) {
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            Uri directUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            // Removes any row already holding this path, so the insert below leaves a single row
            // for the file.
            context.getContentResolver().delete(
                    directUri,
                    MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
            Uri newUri = context.getContentResolver().insert(directUri, values);
            // A failed insert ends here with the error toast, and the default sound is left
            // unchanged.
            if (newUri == null) {
                Toast.makeText(context,context.getResources().getString(R.string.wrong_warning), Toast.LENGTH_SHORT).show();
                return;
            }
            RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneManagerType, newUri);
            // Any other type sets no flag and shows no toast.
            if (ringtoneManagerType == RingtoneManager.TYPE_RINGTONE) {
                Toast.makeText(context, context.getResources().getString(R.string.default_ringtone_success_message), Toast.LENGTH_SHORT).show();
            }
            if (ringtoneManagerType == RingtoneManager.TYPE_NOTIFICATION) {
                Toast.makeText(context, context.getResources().getString(R.string.default_notitone_success_message), Toast.LENGTH_SHORT).show();
            }
            if (ringtoneManagerType == RingtoneManager.TYPE_ALARM) {
                Toast.makeText(context, context.getResources().getString(R.string.default_alarm_success_message), Toast.LENGTH_SHORT).show();
            }
        } else {
            // From API 29 the DATA column is not written. A new row is inserted instead, and the
            // file's bytes are copied into it through the resolver. If either fails, only the
            // error shows and the default sound is left as it was.
            Uri newUri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream outputStream = null;
            try {
                outputStream = context.getContentResolver().openOutputStream(newUri);
                try {
                    // The whole file is read into one array, so its length must fit in an int.
                    int size = (int) file.length();
                    byte[] bytes = new byte[size];
                    BufferedInputStream buf = null;
                    try {
                        buf = new BufferedInputStream(new FileInputStream(file));
                        buf.read(bytes, 0, bytes.length);
                        buf.close();
                        outputStream.write(bytes);
                        outputStream.close();
                        outputStream.flush();
                    } catch (IOException e1) {
                        if (buf != null) {
                            buf.close();
                        }
                        Toast.makeText(context,context.getResources().getString(R.string.wrong_warning), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            } catch (Exception e) {
                Toast.makeText(context,context.getResources().getString(R.string.wrong_warning), Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached only after the copy has finished, so the default points at a row that has
            // the file's bytes.
            RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneManagerType, newUri);
            if (ringtoneManagerType == RingtoneManager.TYPE_RINGTONE) {
                Toast.makeText(context, context.getResources().getString(R.string.default_ringtone_success_message), Toast.LENGTH_SHORT).show();
            }
            if (ringtoneManagerType == RingtoneManager.TYPE_NOTIFICATION) {
                Toast.makeText(context, context.getResources().getString(R.string.default_notitone_success_message), Toast.LENGTH_SHORT).show();
            }
            if (ringtoneManagerType == RingtoneManager.TYPE_ALARM) {
                Toast.makeText(context, context.getResources().getString(R.string.default_alarm_success_message), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns a blurred, downsampled copy as a drawable. The source is encoded as JPEG at quality
     * 100, which drops any transparency, and is decoded again with inSampleSize set to
     * downsampling, so 4 gives about a quarter of the width and height. The blur uses a fixed
     * radius of 1.5 and writes back into the decoded bitmap. The RenderScript context is destroyed
     * only after that copy, and the source bitmap is not changed.
     */
    public static Drawable blurBitmap(Bitmap bmp, Context context, int downsampling) {
        float BLUR_RADIUS = 1.5f;
        RenderScript rs = RenderScript.create(context);
        BitmapFactory.Options resample = new BitmapFactory.Options();
        resample.inSampleSize = downsampling;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray),null, resample);
        Allocation input = Allocation.createFromBitmap(rs, bitmap);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setRadius(BLUR_RADIUS);
        script.setInput(input);
        script.forEach(output);
        output.copyTo(bitmap);
        rs.destroy();
        return new BitmapDrawable(context.getResources(),bitmap);
    }

    /**
     * Deletes the song's MediaStore row and its file, then shows a message, notifies observers and
     * rescans. The query runs before the row delete, so the file paths in the DATA column can
     * still be read from the cursor.
     */
    public static void deleteSong(Context context,SongModel songModel) {
        String where;
        final String[] projection = new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID,};
        final long[] list = new long[1];
        list[0] = songModel.id;
        where = MediaStore.Audio.Media._ID + " IN (";
        for (int i = 0; i < list.length; i++) {
            where += list[i];
            if (i < list.length - 1) {
                where += ",";
            }
        }
        where += ")";
        Cursor c = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, where, null, null);


        if (c != null) {

            context.getContentResolver().delete(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, where, null);

            // Iterate over the cursor, deleting the corresponding file
            // for each entry.

            c.moveToFirst();
            // Column 1 is DATA, the file path, by the order of projection. The cursor moves on
            // even when a delete throws SecurityException, so one protected file does not stop the
            // loop.
            while (!c.isAfterLast()) {
                String name = c.getString(1);
                File f = new File(name);
                try { // File.delete can throw a security exception
                    if (!f.delete()) {
                        Log.e("MusicUtils", "Failed to delete file " + name);
                    }
                    c.moveToNext();
                } catch (SecurityException ex) {
                    c.moveToNext();
                }
            }
            c.close();
        }
        // The deletion is reported only when the file is gone.
        if (!new File(songModel.getPath()).exists()) {
            Toast.makeText(context, context.getResources().getString(R.string.song_was_deleted_message), Toast.LENGTH_SHORT).show();
        }
        // Notifies observers of the whole media authority so that song lists can reload.
        context.getContentResolver().notifyChange(Uri.parse("content://media"), null);
        AppUtils.scanMediaFile(context, songModel.getPath(), null);

    }
    public static int dpToPx(Context context,int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Logical density is used, as the framework scales dp. For example, 10 dp at density 2
        // (320 dpi) gives 20 px.
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }
    /**
     * Returns the drawable's own bitmap when it wraps one, with no copy. Otherwise it draws the
     * drawable into a new ARGB_8888 bitmap sized from its bounds, or from its intrinsic size when
     * the bounds are empty.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int width = !drawable.getBounds().isEmpty() ?
                drawable.getBounds().width() : drawable.getIntrinsicWidth();

        int height = !drawable.getBounds().isEmpty() ?
                drawable.getBounds().height() : drawable.getIntrinsicHeight();

        // Sizes of zero or below become 1, so a drawable with no intrinsic size, which reports -1,
        // gives a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(width <= 0 ? 1 : width, height <= 0 ? 1 : height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable's bounds are reset to the canvas size and stay that way after this returns.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
    /**
     * Maps the stored step index to milliseconds: 0 is 10, 1 is 100, 2 is 1000, 3 is 5000 and 4 is
     * 60000. Any other index gives 100, which also matches the stored default of index 1.
     */
    public static int getAdjustmentDurationMs(Context context) {
        SettingsStore.getInstance(context);
        int index = SettingsStore.getAdjustmentDurationIndex();
        if (index == 0) {
            return 10;
        }else if (index == 1) {
            return 100;
        }else if (index == 2) {
            return 1000;
        }else if (index == 3) {
            return 5000;
        }else if (index == 4) {
            return 60000;
        }
        return 100;
    }

    /**
     * Returns the array entry at the stored index, so adjustment_duration_array must list its
     * labels in the same order that getAdjustmentDurationMs uses.
     */
    public static String getAdjustmentDurationLabel(Context context) {
        SettingsStore.getInstance(context);
        int index = SettingsStore.getAdjustmentDurationIndex();
        return context.getResources().getStringArray(R.array.adjustment_duration_array)[index];
    }

    /**
     * Joins value, a marker, the extension and the current local time. For value song and ext mp3
     * the result starts with "song BE mp3" and then the time digits. The pattern's sss pads
     * seconds to three digits, so 5 seconds reads 005, and the result carries no trailing file
     * extension.
     */
    public static String buildOutputName(String value, String ext) {
        return value + " BE " + ext + " " + (new SimpleDateFormat("yyyyMMddHHmmsss", Locale.getDefault()).format(new Date()));
    }
    public static String getFileName(String path, String ext) {
        // The file's own name without folder and extension, in the same form as buildOutputName.
        String name = new File(path).getName();
        return buildOutputName(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name, ext);
    }
    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss once there is at least one hour. For 3725000
     * ms, secs is 5, mins is 2 and hrs is 1, which gives 01:02:05. Hours wrap at 24, so 25 hours
     * shows as 01:00:00.
     */
    public static String formatDuration(Long duration) {
        int secs = (int) (duration / 1000) % 60;
        int mins = (int) ((duration / (1000 * 60)) % 60);
        int hrs = (int) ((duration / (1000 * 60 * 60)) % 24);

        if (hrs == 0) {
            return String.format(Locale.ENGLISH, "%02d:%02d", mins, secs);
        } else if (hrs != 0) {
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hrs, mins, secs);
        }
        return "";
    }

    /**
     * Gives hh:mm:ss:mmm with a colon before the milliseconds; 3725042 ms gives 01:02:05:042.
     * Hours wrap at 24.
     */
    public static String formatTimestampMillis(Long duration) {

        long millis = duration % 1000;
        long secs = (duration / 1000) % 60;
        long mins = (duration / (1000 * 60)) % 60;
        long hrs = (duration / (1000 * 60 * 60)) % 24;


        return String.format(Locale.ENGLISH, "%02d:%02d:%02d:%03d", hrs, mins, secs, millis);
    }

    /**
     * Shows total seconds, without wrapping at a minute, then milliseconds; 65432 ms gives 65.432.
     */
    public static String formatSeconds(Long duration) {

        long millis = duration % 1000;
        long secs = (duration / 1000);

        
        return String.format(Locale.ENGLISH, "%02d.%03d", secs, millis);
    }

    public static String formatBitrate(int bitsPerSecond) {
        // MediaStore keeps bits per second; for example 128000 gives "128 kbps".
        return (bitsPerSecond / 1000) + " kbps";
    }

    /**
     * Scales by powers of 1024, up to TB. digitGroups is the whole part of log base 1024 of size;
     * for 1536 it is 1, so 1536 / 1024 prints as 1.5 KB. Zero and negative sizes give the bare
     * string 0.
     */
    public static String formatFileSize(int size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }


    /**
     * Uses the same fields as formatTimestampMillis but puts a dot before the milliseconds, for
     * example 01:02:05.042.
     */
    public static String formatDurationPrecise(Long duration) {
        long millis = duration % 1000;
        long secs = (duration / 1000) % 60;
        long mins = (duration / (1000 * 60)) % 60;
        long hrs = (duration / (1000 * 60 * 60)) % 24;

        return String.format(Locale.ENGLISH, "%02d:%02d:%02d.%03d", hrs, mins, secs, millis);

    }

    /**
     * Takes the text after the last dot, or the whole string when there is no dot. Five lowercase
     * audio extensions are mapped directly. Any other extension, including upper-case ones, goes
     * to MimeTypeMap, which may return null.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = url.substring(url.lastIndexOf(".") + 1);
        if (extension.contentEquals("mp3")){
            type = "audio/mpeg";
        }
        else if (extension.contentEquals("wav")){
            type = "audio/x-wav";
        }
        else if (extension.contentEquals("aac")){
            type = "audio/aac";
        }
        else if (extension.contentEquals("flac")){
            type = "audio/flac";
        }
        else if (extension.contentEquals("amr")){
            type = "audio/amr";
        }
        else {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }
    /**
     * Returns a new MediaPlayer. From KitKat it first tries, by reflection, to attach a
     * SubtitleController whose internal handler is bound to the calling thread's Looper. Any
     * reflection failure is swallowed and the plain player is returned.
     */
    public static MediaPlayer createMediaPlayer(Context context) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return mediaPlayer;
        }
        try {
            Class<?> cMediaTimeProvider = Class.forName("android.media.MediaTimeProvider");
            Class<?> cSubtitleController = Class.forName("android.media.SubtitleController");
            Class<?> iSubtitleControllerAnchor = Class.forName("android.media.SubtitleController$Anchor");
            Class<?> iSubtitleControllerListener = Class.forName("android.media.SubtitleController$Listener");

            Constructor constructor = cSubtitleController.getConstructor(new Class[]{Context.class, cMediaTimeProvider, iSubtitleControllerListener});

            Object subtitleInstance = constructor.newInstance(context, null, null);

            Field f = cSubtitleController.getDeclaredField("mHandler");

            f.setAccessible(true);
            try {
                f.set(subtitleInstance, new Handler());
            } catch (IllegalAccessException e) {
                return mediaPlayer;
            } finally {
                // Access is switched back off whether or not the set succeeded.
                f.setAccessible(false);
            }

            Method setSubtitleAnchor = mediaPlayer.getClass().getMethod("setSubtitleAnchor", cSubtitleController, iSubtitleControllerAnchor);

            setSubtitleAnchor.invoke(mediaPlayer, subtitleInstance, null);
        } catch (Exception e) {
        }

        return mediaPlayer;
    }
    /**
     * From API 30, inserts a MediaStore audio row for the export and returns FFmpegKit's SAF write
     * parameter for it, so the output goes into that row instead of a path. The row's URI is also
     * stored on processModel, and the ARTIST and ALBUM columns hold type and sampleRate. Before
     * API 30 the input path is returned unchanged and processModel is not touched.
     */
    public static String  exportToMediaStore(AppCompatActivity context, String folder, String input, String name, String type,
    String sampleRate,long duration,ProcessModel processModel) {
        String outputPath = input;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The row's MIME type comes from the extension of input.
            String mime = getMimeType(input);
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
            contentValues.put(MediaStore.Audio.Media.TITLE, name);
            contentValues.put(MediaStore.Audio.Media.MIME_TYPE, mime);
            contentValues.put(MediaStore.Audio.Media.RELATIVE_PATH, folder);
            contentValues.put(MediaStore.Audio.Media.ARTIST, type);
            contentValues.put(MediaStore.Audio.Media.ALBUM, sampleRate);
            contentValues.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis());
            contentValues.put(MediaStore.Audio.Media.DURATION,duration);
           Uri outputMediaFile = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
            processModel.outputUri = outputMediaFile.toString();
            outputPath = FFmpegKitConfig.getSafParameterForWrite(context,outputMediaFile);
        }
        return outputPath;
    }

    /**
     * Parses timestamp with pattern as a time on the first UTC day, so the result is its length in
     * milliseconds. With pattern HH:mm:ss, the text 00:01:30 gives 90000. Text that does not parse
     * gives -1.
     */
    public static long parseTimeToMillis(String pattern,String timestamp) {
        long millis;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd "+pattern, Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));

        try{
            Date d = f.parse("1970-01-01 " +timestamp);
            millis = d.getTime();
        }

        catch(ParseException e)
        {
            millis = -1;
        }
        return millis;
    }
    public static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");
    public static Uri getAlbumArtUri(Long songId, Long albumId) {
        if (albumId < 0) {
            return Uri.parse("content://media/external/audio/media/"+songId+"/albumart");
        } else {
            return ContentUris.withAppendedId(ALBUM_ART_URI, albumId);
        }
    }
    /**
     * Asks the media scanner to index path. From KitKat the broadcast carries a FileProvider
     * content URI whose authority is the package name plus .fileprovider, and
     * MediaScannerConnection.scanFile also runs and reports to client, which may be null.
     */
    public static void scanMediaFile(Context context, String path, MediaScannerConnection.MediaScannerConnectionClient client) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(path));
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
        } else {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
            MediaScannerConnection.scanFile(context, new String[]{path}, null, client);
        }
    }
    /**
     * Runs setAsSystemSound only for a non-empty path and turns any exception into the generic
     * error toast.
     */
    public static void setAsSystemSoundSafe(Context context,SongModel songModel, int type)  {
        if (songModel.getPath() !=null && !songModel.getPath().isEmpty()) {
            try {
                AppUtils.setAsSystemSound(context,songModel, type);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, context.getResources().getString(R.string.wrong_warning), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Finds the row whose DATA equals the song's path, writes the path, the current file size and
     * the flag for type into it, then rescans and logs the result. Nothing is written when no row
     * matches, and the cursor is closed in either case.
     */
    public static void updateMediaSoundFlags(Context context,SongModel model, int type)
    {

        if (model.getPath() == null) {
            return;
        }
        File file = new File(model.getPath());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());

        Uri directUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());

        String selection = MediaStore.Audio.Media.DATA + "=?";
        String[] selectionArgs = {model.getPath()};
        String[] columns = null;
        Cursor cur = context.getContentResolver().query(directUri, columns, selection, selectionArgs, null);
        if((cur != null) && (cur.moveToFirst()) && (cur.getCount() > 0))
        {
            cur.getString(0);
            if (type == RingtoneManager.TYPE_RINGTONE) {
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            }
            if (type == RingtoneManager.TYPE_NOTIFICATION) {
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            }
            if (type == RingtoneManager.TYPE_ALARM) {
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
            }
            context.getContentResolver().update(directUri, values, selection, selectionArgs);
            scanMediaFile(context, file.getAbsolutePath(),new MediaScannerConnection.MediaScannerConnectionClient() {
                public void onMediaScannerConnected() {
                }
                public void onScanCompleted(String path, Uri uri)
                {
                    Log.i("ExternalStorage", "Scanned " + path);
                    Log.i("ExternalStorage", "-> uri=" + uri);
                }
            });
        }
        if (cur != null) {
            cur.close();
        }

    }

    /**
     * Looks up the song's path by id and opens a share chooser for it. An empty result makes
     * getString throw, which is caught, and the cursor is closed on both paths.
     */
    public static void shareSong(Context context,long songId) {

        final String[] projection = new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID,};
        final long[] list = new long[1];
        list[0] = songId;
        String where = android.provider.BaseColumns._ID + " IN (" + list[0] + ")";
        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                        where, null, null);
        if (cursor == null) {
            return;
        }
        cursor.moveToFirst();

        try {
            String path = cursor.getString(1);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("audio/*");
            Uri uri;

            // Before API 24 a file URI for the path is the stream URI. Later releases need a
            // FileProvider content URI.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(new File(path));
            } else {
                // The authority here is a fixed string. FileProvider needs it to match a declared
                // provider, while scanMediaFile builds its authority from the package name.
                uri = FileProvider.getUriForFile(context,
                        "selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.fileprovider", new File(
                                path));
            }
            share.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(Intent.createChooser(share, "Share"));
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            cursor.close();
        }

    }

}
