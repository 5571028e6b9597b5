/*
 * Renders real media files by running ffmpeg as a child process and serves rows for them from an
 * in-memory SQLite ContentProvider registered under the MediaStore authority. install() must run
 * first in each test: it closes the last provider's database and registers a new one, after which
 * addSong and addVideo insert rows through the app's ContentResolver into that provider. Tables
 * are made on first touch and columns are added whenever a statement names one the table lacks.
 * The static clock supplies DATE_MODIFIED and a rising DATE_ADDED, and delete requests made
 * through call() wait in pendingDeletes until approveDeletes() sends each one to delete().
 */
package testutil;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test media for Robolectric: makes real audio/video files with Debian's ffmpeg, and stands in for
 * the system's "media" provider with one SQLite table per kind (audio, video, images, file...), so
 * the app's own MediaStore queries, inserts, updates, deletes, openFile and delete requests run
 * unchanged. Columns are added as the app names them.
 *
 * <pre>
 * TestMedia.install();
 * File f = TestMedia.audio(dir, "a.mp3", 2);
 * long id = TestMedia.addSong(f, "Alpha", "Artist", "Album", 2000);
 * </pre>
 */
public final class TestMedia {
    /** Delete requests (MediaStore.createDeleteRequest) waiting for the user's answer. */
    public static final List<Uri> pendingDeletes = new ArrayList<>();
    /**
     * A counter, not reset by install(): row() stamps its current value and insert() raises it by
     * one for each DATE_ADDED, so later rows sort after earlier ones even across tests.
     */
    private static long clock = 1_700_000_000L;
    /**
     * The provider last installed, kept only so the next install() can close its database.
     */
    private static MediaProvider current;

    /** Registers a new, empty media provider for this test. */
    public static MediaProvider install() {
        pendingDeletes.clear();
        if (current != null) current.db.close();
        // setupContentProvider creates the provider, calls onCreate (a new empty database) and
        // binds it to MediaStore.AUTHORITY, so every media uri the app resolves reaches it.
        return current = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** A sine tone of the given seconds; the extension picks the format; the title tag is the base name. */
    public static File audio(File dir, String name, int seconds) {
        // The regex strips only the last extension: "tone.mp3" gives title "tone", "a.b.mp3" gives
        // "a.b", and a name with no dot stays whole.
        return ffmpeg(new File(dir, name), "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-metadata", "title=" + name.replaceFirst("\\.[^.]*$", ""));
    }

    /** A small test-pattern video with a tone. */
    public static File video(File dir, String name, int seconds) {
        // Two lavfi inputs of equal length, video and sine tone; yuv420p keeps the output widely
        // decodable and -shortest ends it with the shorter stream.
        return ffmpeg(new File(dir, name), "-f", "lavfi", "-i", "testsrc=size=64x48:rate=5:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=duration=" + seconds, "-pix_fmt", "yuv420p", "-shortest");
    }

    /**
     * Runs "ffmpeg -v error -y <args> <out>", needing an ffmpeg on the PATH; the parent folder is
     * made first, and a non-zero exit throws with ffmpeg's own log.
     */
    public static File ffmpeg(File out, String... args) {
        out.getParentFile().mkdirs();
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(out.getAbsolutePath());
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            // All output is read before waitFor, so a full pipe cannot block ffmpeg and hang the
            // test; stderr is merged in so errors land in the log.
            String log = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() != 0) throw new IllegalStateException("ffmpeg failed: " + log);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** Adds a song row for the file, as the media scanner would; returns its id. Newer rows get later dates. */
    public static long addSong(File file, String title, String artist, String album, long durationMs) {
        ContentValues v = row(file, title, durationMs);
        v.put(MediaStore.Audio.Media.ARTIST, artist);
        v.put(MediaStore.Audio.Media.ALBUM, album);
        v.put(MediaStore.Audio.Media.TITLE_KEY, title.toLowerCase());
        // hashCode % 1000 lies in -999..999, so the abs gives an id in 0..999, the same for the
        // same name; different names may share an id.
        v.put(MediaStore.Audio.Media.ARTIST_ID, Math.abs(artist.hashCode() % 1000));
        v.put(MediaStore.Audio.Media.ALBUM_ID, Math.abs(album.hashCode() % 1000));
        v.put(MediaStore.Audio.Media.TRACK, 1);
        v.put(MediaStore.Audio.Media.YEAR, 2000);
        v.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        return add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
    }

    /** Adds a video row for the file; returns its id. */
    public static long addVideo(File file, String title, long durationMs) {
        return add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row(file, title, durationMs));
    }

    public static long add(Uri table, ContentValues values) {
        // The resolver routes to the installed MediaProvider, whose insert returns the table uri
        // with the new id appended for parseId to read back.
        return ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver().insert(table, values));
    }

    private static ContentValues row(File file, String title, long durationMs) {
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        v.put(MediaStore.MediaColumns.TITLE, title);
        v.put(MediaStore.MediaColumns.SIZE, file.length());
        v.put(MediaStore.MediaColumns.DURATION, durationMs);
        // DATE_MODIFIED takes the clock before insert() advances it: with clock at C, the first
        // row gets modified C and added C+1, the next modified C+1 and added C+2.
        v.put(MediaStore.MediaColumns.DATE_MODIFIED, clock);
        return v;
    }

    /** The user allows every pending delete request: the rows and their files go. */
    public static void approveDeletes() {
        for (Uri uri : pendingDeletes) {
            // Goes through the resolver, so MediaProvider.delete removes each row with its file
            // and notifies observers; the list is cleared only after all are done.
            RuntimeEnvironment.getApplication().getContentResolver().delete(uri, null, null);
        }
        pendingDeletes.clear();
    }

    /** content://media/VOLUME/KIND[/media][/ID] with VOLUME external, external_primary or internal. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Captures the column name from SQLite's "no such column: name" error, which drives
         * withColumns' retry.
         */
        private static final Pattern MISSING = Pattern.compile("no such column: (\\w+)");
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, so all tables vanish when install() closes
            // it.
            db = SQLiteDatabase.create(null);
            return true;
        }

        private static String table(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        private static long id(Uri uri) {
            List<String> s = uri.getPathSegments();
            String last = s.get(s.size() - 1);
            // A trailing number counts as an id only after at least two other segments: [external,
            // audio, media, 5] gives 5, [external, file, 7] gives 7, [external, audio, media]
            // gives -1.
            return s.size() > 2 && last.matches("\\d+") ? Long.parseLong(last) : -1;
        }

        private String where(Uri uri, String selection) {
            String t = table(uri);
            // Every entry point calls where() first, so the table exists with its _id key before
            // any column is added or queried.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + t + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
            long id = id(uri);
            if (id < 0) return selection;
            // With id 5 and selection "title=?" this gives "_id=5 AND (title=?)"; the parentheses
            // keep an OR in the selection from escaping the id filter.
            return "_id=" + id + (selection == null ? "" : " AND (" + selection + ")");
        }

        private void addColumns(String table, Iterable<String> names) {
            List<String> have = new ArrayList<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (c.moveToNext()) have.add(c.getString(1));
            }
            for (String n : names) {
                // Only plain word names are added, so projection terms such as "COUNT(*)" or "x AS
                // y" are skipped; adding to have keeps a repeated name from being added twice.
                if (n.matches("\\w+") && !have.contains(n)) {
                    // Columns are added untyped, so SQLite keeps each value with the type it was
                    // written with.
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + n);
                    have.add(n);
                }
            }
        }

        /** Runs a statement; a column the app names that the table lacks yet is added and the statement retried. */
        private <T> T withColumns(String table, java.util.function.Supplier<T> run) {
            // Each pass adds one missing column and retries; the loop ends when the statement
            // succeeds or fails for any other reason, which is rethrown.
            while (true) {
                try {
                    return run.get();
                } catch (SQLiteException e) {
                    // String.valueOf keeps a null message from failing the match.
                    Matcher m = MISSING.matcher(String.valueOf(e.getMessage()));
                    if (!m.find()) throw e;
                    addColumns(table, List.of(m.group(1)));
                }
            }
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String w = where(uri, selection), t = table(uri);
            // Projection columns are added up front so they come back as null instead of failing;
            // columns named only in the selection or sort order are added by the retry.
            if (projection != null) addColumns(t, Arrays.asList(projection));
            return withColumns(t, () -> db.query(t, projection, w, args, null, null, sortOrder));
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String t = table(uri);
            where(uri, null);
            ContentValues v = new ContentValues(values);
            if (!v.containsKey(MediaStore.MediaColumns.DATE_ADDED)) v.put(MediaStore.MediaColumns.DATE_ADDED, ++clock);
            if (v.getAsString(MediaStore.MediaColumns.DATA) == null) {
                // As MediaStore does: the file goes to RELATIVE_PATH/DISPLAY_NAME on primary storage.
                String dir = v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
                // With no RELATIVE_PATH, the "video" table files go to Movies and all other tables
                // to Music.
                if (dir == null) dir = t.equals("video") ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_MUSIC;
                String name = v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
                // Falls back to TITLE plus the clock, e.g. "clip_" followed by the value just used
                // for DATE_ADDED.
                if (name == null) name = v.getAsString(MediaStore.MediaColumns.TITLE) + "_" + clock;
                // As MediaStore does: a name without the extension of its MIME type gets it.
                String ext = android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(v.getAsString(MediaStore.MediaColumns.MIME_TYPE));
                // The extension is added only when MimeTypeMap knows one for the MIME type and the
                // name does not already end with it.
                if (ext != null && !name.endsWith("." + ext)) name += "." + ext;
                v.put(MediaStore.MediaColumns.DATA, new File(new File(Environment.getExternalStorageDirectory(), dir), name).getAbsolutePath());
            }
            addColumns(t, v.keySet());
            long id = db.insert(t, null, v);
            // Tells ContentObservers registered on this uri that the data changed; update and
            // delete do the same.
            notify(uri);
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            String w = where(uri, selection), t = table(uri);
            // Columns being set are added before the update; those in the selection are left to
            // the retry.
            addColumns(t, values.keySet());
            int n = withColumns(t, () -> db.update(t, values, w, args));
            notify(uri);
            return n;
        }

        /** Deletes the rows and, as MediaStore does, their files. */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            String w = where(uri, selection), t = table(uri);
            // Ensures the DATA column exists so the path query below cannot fail on it.
            addColumns(t, List.of(MediaStore.MediaColumns.DATA));
            try (Cursor c = withColumns(t, () -> db.query(t, new String[]{MediaStore.MediaColumns.DATA}, w, args, null, null, null))) {
                while (c.moveToNext()) if (c.getString(0) != null) new File(c.getString(0)).delete();
            }
            int n = db.delete(t, w, args);
            notify(uri);
            return n;
        }

        @Override
        public String getType(Uri uri) {
            try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA}, null, null, null)) {
                // Only an id uri of an existing row has a type; a stored MIME_TYPE wins over the
                // guess below.
                if (id(uri) < 0 || !c.moveToFirst()) return null;
                if (c.getString(0) != null) return c.getString(0);
                String path = String.valueOf(c.getString(1));
                // Guessed from the path's extension under the table's kind: ".../trip.mp4" in
                // "video" gives "video/mp4", ".../tone.mp3" in any other table gives "audio/mp3".
                return (table(uri).equals("video") ? "video/" : "audio/") + path.substring(path.lastIndexOf('.') + 1);
            }
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            String path = null;
            // Only an id uri whose row holds a path can be opened; anything else throws
            // FileNotFoundException.
            if (id(uri) >= 0) {
                try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                    if (c.moveToFirst()) path = c.getString(0);
                }
            }
            if (path == null) throw new FileNotFoundException(uri.toString());
            File f = new File(path);
            // Makes the folder, so a file for a freshly inserted row, whose path insert() only
            // computed, can be opened for writing.
            f.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
        }

        /** MediaStore.createDeleteRequest: held until the test calls approveDeletes(). */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Any other provider method gives null.
            if (!"create_delete_request".equals(method)) return null;
            android.content.ClipData clip = extras.getParcelable("clip_data");
            // Every uri in the request's clip data waits here; nothing is deleted until
            // approveDeletes().
            for (int i = 0; i < clip.getItemCount(); i++) pendingDeletes.add(clip.getItemAt(i).getUri());
            Bundle result = new Bundle();
            // The caller gets a PendingIntent for the delete request action in "result".
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                    new Intent("android.provider.action.REQUEST_DELETE"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        private void notify(Uri uri) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }
}
