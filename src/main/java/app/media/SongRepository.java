/*
 * Reads audio entries from the Android MediaStore and turns cursor rows into SongModel objects.
 * queryAudio and the two single-song lookups request the same nine columns in the same order, and
 * cursorToSong and cursorToSongList read them by position, so that column order ties the methods
 * together. List queries go through queryAudio, which always adds a non-empty title condition. The
 * single-song lookups query directly and fall back to an empty SongModel when no row is found. The
 * reading methods close the cursor when done.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import app.storage.SettingsStore;

import java.util.ArrayList;

public class SongRepository {

    /**
     * Only rows with a non-zero duration are returned, sorted by the order string kept in
     * SettingsStore; queryAudio also drops untitled rows.
     */
    public static ArrayList<SongModel> getAllSongs(Context context) {
        Cursor cursor = queryAudio(context, "duration != 0", null, SettingsStore.getInstance(context).getSongSortOrder());
        return cursorToSongList(cursor);
    }

    /**
     * Reads only the first row; on an empty cursor it returns a default SongModel. It closes the
     * cursor itself, so callers get a closed cursor back.
     */
    public static SongModel cursorToSong(Cursor cursor) {
        SongModel song = new SongModel();

        if (cursor.moveToFirst()) {
            // Indexes 0 to 8 follow the projection order: id, title, artist, album, duration,
            // track, artist id, album id, data path.
            long id = cursor.getLong(0);
            String title = cursor.getString(1);
            String artist = cursor.getString(2);
            String album = cursor.getString(3);
            int duration = cursor.getInt(4);
            int trackNumber = cursor.getInt(5);
            long artistId = cursor.getInt(6);
            long albumId = cursor.getLong(7);
            String data = cursor.getString(8);
            song = new SongModel(id, albumId, artistId,
                    title, artist, album, duration, trackNumber, data);
        }
        cursor.close();

        return song;
    }

    /**
     * Looks up one song by exact match on the DATA file path; if several rows share that path,
     * ordering by title ascending decides which one cursorToSong takes.
     */
    public static SongModel getSongByPath(final String filePath, final Context context) {
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.AudioColumns.TITLE,
                        MediaStore.Audio.AudioColumns.ARTIST,
                        MediaStore.Audio.AudioColumns.ALBUM,
                        MediaStore.Audio.AudioColumns.DURATION,
                        MediaStore.Audio.AudioColumns.TRACK,
                        MediaStore.Audio.AudioColumns.ARTIST_ID,
                        MediaStore.Audio.AudioColumns.ALBUM_ID,
                        MediaStore.Audio.AudioColumns.DATA},
                MediaStore.Audio.AudioColumns.DATA + "=?",
                new String[]{filePath}, MediaStore.Audio.Media.TITLE + " ASC");

        // A null cursor or zero rows falls through to an empty model. A zero-row cursor is
        // closed here too.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                SongModel songModel = cursorToSong(cursor);
                cursor.close();
                return songModel;
            }
            cursor.close();
        }
        return new SongModel();
    }

    /**
     * get Uri's Song
     */
    public static SongModel getSongByUri(Context context, Uri uri) {
        // With no selection or sort, the URI alone decides the rows; when it names a collection,
        // only the first row in the provider's order is used.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{
                MediaStore.Audio.AudioColumns._ID,
                MediaStore.Audio.AudioColumns.TITLE,
                MediaStore.Audio.AudioColumns.ARTIST,
                MediaStore.Audio.AudioColumns.ALBUM,
                MediaStore.Audio.AudioColumns.DURATION,
                MediaStore.Audio.AudioColumns.TRACK,
                MediaStore.Audio.AudioColumns.ARTIST_ID,
                MediaStore.Audio.AudioColumns.ALBUM_ID,
                MediaStore.Audio.AudioColumns.DATA
        }, null, null, null);

        // As in getSongByPath, a null or empty cursor gives an empty SongModel rather than null.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                SongModel song = cursorToSong(cursor);
                cursor.close();
                return song;
            }
            cursor.close();
        }
        return new SongModel();
    }

    /**
     * Returns songs whose DATA path contains either fragment anywhere, newest first by date_added.
     * Example: firstPath "/Music/" matches "/storage/emulated/0/Music/a.mp3". The fragments are
     * bound arguments, but % and _ inside them still act as LIKE wildcards.
     */
    public static ArrayList<SongModel> getSongsMatching(Context context, final String firstPath, final String secondPath) {
        Cursor cursor = queryAudio(context,
                "(" + MediaStore.Audio.AudioColumns.DATA + " LIKE ? OR " + MediaStore.Audio.AudioColumns.DATA + " LIKE ?)",
                new String[]{"%" + firstPath + "%", "%" + secondPath + "%"},
                "date_added DESC");
        return cursorToSongList(cursor);
    }

    /**
     * Builds one SongModel per row in cursor order; a null or empty cursor yields an empty list,
     * never null.
     */
    public static ArrayList<SongModel> cursorToSongList(Cursor cursor) {
        ArrayList<SongModel> songs = new ArrayList<>();
        if (cursor != null) {
            // moveToFirst returns false on zero rows, so the do-while body never runs for an empty
            // cursor.
            if (cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(0);
                    String title = cursor.getString(1);
                    String artist = cursor.getString(2);
                    String album = cursor.getString(3);
                    int duration = cursor.getInt(4);
                    int trackNumber = cursor.getInt(5);
                    long artistId = cursor.getInt(6);
                    long albumId = cursor.getLong(7);
                    String data = cursor.getString(8);
                    songs.add(new SongModel(id, albumId, artistId,
                            title, artist, album, duration, trackNumber, data));
                } while (cursor.moveToNext());
            }
        }
        // The cursor is closed whether or not any rows were read.
        if (cursor != null) {
            cursor.close();
        }
        return songs;
    }

    /**
     * Create a Cursor for a music query.
     */
    public static Cursor queryAudio(Context context, String where, String[] whereVal, String orderBy) {
        // Prepends the title check to any caller condition, or uses it alone when where is null or
        // empty. Example: "duration != 0" becomes "title != '' AND duration != 0". Because AND
        // binds tighter than OR, a caller condition containing OR needs its own parentheses, as
        // getSongsMatching adds.
        if (!TextUtils.isEmpty(where)) {
            // Untitled entries are always left out
            where = "title != ''" + " AND " + where;
        } else {
            where = "title != ''";
        }

        // This projection order must match the positions read in cursorToSong and
        // cursorToSongList. ContentResolver.query may return null, which cursorToSongList handles.
        return context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.AudioColumns.TITLE,
                        MediaStore.Audio.AudioColumns.ARTIST,
                        MediaStore.Audio.AudioColumns.ALBUM,
                        MediaStore.Audio.AudioColumns.DURATION,
                        MediaStore.Audio.AudioColumns.TRACK,
                        MediaStore.Audio.AudioColumns.ARTIST_ID,
                        MediaStore.Audio.AudioColumns.ALBUM_ID,
                        MediaStore.Audio.AudioColumns.DATA
                },
                where, whereVal, orderBy
        );
    }
}
