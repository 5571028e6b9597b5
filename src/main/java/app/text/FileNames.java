package app.text;

/**
 * Output path in a folder: the folder constants have no trailing "/", so one is put between.
 */
public final class FileNames {
    /**
     * Example: "/x", "song", ".mp3" gives "/x/song.mp3"; ext must carry its own dot.
     */
    public static String compose(String dir, String name, String ext) {
        return dir + "/" + name + ext;
    }
}
