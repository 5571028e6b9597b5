package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Media metadata passed between screens. The field order in writeToParcel and SongModel(Parcel)
 * must stay identical.
 */
public class SongModel implements Serializable, Parcelable {
    public final long songId;
    public final long dateAdded;
    public final long duration;
    public final String title;
    public final String artist;
    public final String album;
    public final int year;
    public final int trackNumber;
    public final String filePath;

    /**
     * @param songId      content uri media id
     * @param dateAdded   song added date
     * @param duration    duration
     * @param title       track title
     * @param artist      artist name
     * @param album       album name
     * @param filePath    absolute file path
     */

    public SongModel(final long songId, final long dateAdded, final long duration,
                     final String title, final String artist,
                     final String album, final int year, final int trackNumber,
                     String filePath) {
        this.songId = songId;
        this.dateAdded = dateAdded;
        this.duration = duration;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.year = year;
        this.trackNumber = trackNumber;
        this.filePath = filePath;
    }

    /**
     * Placeholder song: every number is -1 and every string is empty.
     */
    public SongModel() {
        this.songId = -1;
        this.dateAdded = -1;
        this.duration = -1;
        this.title = "";
        this.artist = "";
        this.album = "";
        this.year = -1;
        this.trackNumber = -1;
        this.filePath = "";
    }

    /**
     * These getters turn null into "". The public fields can still be null, for example after a
     * Parcel carried a null string.
     */
    public String getAlbum() {
        return album == null || album.isEmpty() ? "" : album;
    }

    public String getArtist() {
        return artist == null || artist.isEmpty() ? "" : artist;
    }

    public String getFilePath() {
        return filePath == null || filePath.isEmpty() ? "" : filePath;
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
        // The write order must match the read order in SongModel(Parcel) exactly. Any field added
        // here must be added at the same position there.
        dest.writeLong(this.songId);
        dest.writeLong(this.dateAdded);
        dest.writeLong(this.duration);
        dest.writeString(this.title);
        dest.writeString(this.artist);
        dest.writeString(this.album);
        dest.writeInt(this.year);
        dest.writeInt(this.trackNumber);
        dest.writeString(this.filePath);

    }

    /**
     * Reads fields in the same order writeToParcel wrote them.
     */
    private SongModel(Parcel in) {
        this.songId = in.readLong();
        this.dateAdded = in.readLong();
        this.duration = in.readLong();
        this.title = in.readString();
        this.artist = in.readString();
        this.album = in.readString();
        this.year = in.readInt();
        this.trackNumber = in.readInt();
        this.filePath = in.readString();
    }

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
