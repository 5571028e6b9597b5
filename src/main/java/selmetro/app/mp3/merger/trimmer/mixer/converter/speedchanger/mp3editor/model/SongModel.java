/*
 * Holds one audio track's media ids, tag text, duration and absolute file path as final fields. It
 * can be passed between Android components as a Parcel or by Java serialization. The string
 * getters turn null or empty fields into "", so display code never receives null from them. The
 * fields are still public and may hold null, because the full constructor and the parcel
 * constructor store whatever they are given.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SongModel implements Serializable, Parcelable {
    public final long id;
    public final long albumId;
    public final long artistId;
    public final String title;
    public final String artist;
    public final String album;
    public final int duration;
    public final int trackNumber;
    public final String path;

    /**
     * @param id          content uri media id
     * @param albumId     album id
     * @param artistId    artist id
     * @param title       track title
     * @param artist      artist name
     * @param album       album name
     * @param duration    duration in ms
     * @param trackNumber track number
     * @param path        absolute file path
     */
    public SongModel(final long id, final long albumId, final long artistId,
                     final String title, final String artist,
                     final String album, final int duration, final int trackNumber,
                     String path) {
        this.id = id;
        this.albumId = albumId;
        this.artistId = artistId;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.duration = duration;
        this.trackNumber = trackNumber;
        this.path = path;
    }

    /**
     * Placeholder track: every id, the duration and the track number are -1, and every string is
     * empty.
     */
    public SongModel() {
        this.id = -1;
        this.albumId = -1;
        this.artistId = -1;
        this.title = "";
        this.artist = "";
        this.album = "";
        this.duration = -1;
        this.trackNumber = -1;
        this.path = "";
    }

    public String getAlbum() {
        // Null and empty both return "", so callers can show the result without a null check.
        return album == null || album.isEmpty() ? "" : album;
    }

    public String getArtist() {
        return artist == null || artist.isEmpty() ? "" : artist;
    }

    public String getPath() {
        return path == null || path.isEmpty() ? "" : path;
    }

    public long getId() {
        return id;
    }

    /** The line under the title: the artist. */
    public String getSubTitle() {
        // Goes through getArtist, so it gets the same null-to-empty handling.
        return getArtist();
    }

    public String getTitle() {
        return title == null || title.isEmpty() ? "" : title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes three longs, three strings, two ints and then the path. The private constructor
        // must read them in exactly this order, or the fields would be filled from the wrong
        // values.
        dest.writeLong(this.id);
        dest.writeLong(this.albumId);
        dest.writeLong(this.artistId);
        dest.writeString(this.title);
        dest.writeString(this.artist);
        dest.writeString(this.album);
        dest.writeInt(this.duration);
        dest.writeInt(this.trackNumber);
        dest.writeString(this.path);

    }

    /**
     * Private, so only CREATOR can build an instance from a Parcel.
     */
    private SongModel(Parcel in) {
        this.id = in.readLong();
        this.albumId = in.readLong();
        this.artistId = in.readLong();
        this.title = in.readString();
        this.artist = in.readString();
        this.album = in.readString();
        this.duration = in.readInt();
        this.trackNumber = in.readInt();
        this.path = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds SongModel
     * objects or arrays from a Parcel.
     */
    public static final Creator<SongModel> CREATOR = new Creator<SongModel>() {
        @Override
        public SongModel createFromParcel(Parcel source) {
            return new SongModel(source);
        }

        @Override
        public SongModel[] newArray(int size) {
            return new SongModel[size];
        }
    };


}
