package app.model;

import java.io.Serializable;

/**
 * A video (or other media file) read from MediaStore, passed between screens as "_video_model".
 */
public class VideoFile implements Serializable {
    /**
     * The MediaStore row id, which the video delete handler uses to rebuild the content Uri.
     */
    public final long id;
    public final String title;
    public final String name;
    public final String path;
    /** Length in ms. */
    public final long duration;
    public final String bitrate;

    public VideoFile(long id, String title, String name, String path, long duration, String bitrate) {
        this.id = id;
        this.title = title;
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.bitrate = bitrate;
    }
}
