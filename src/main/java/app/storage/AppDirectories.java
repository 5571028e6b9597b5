/*
 * Holds fixed output folder paths, one per editing operation, each built by appending a subfolder
 * name to a shared base path.
 */
package app.storage;

import android.os.Build;
import android.os.Environment;

import java.io.File;

public class AppDirectories {
    /**
     * Below Android R the base starts with the absolute public Music folder; from R on it starts
     * with only the relative name of that folder, so every path below is relative there.
     */
    @SuppressWarnings("deprecation")
    public static final String baseDirectory = (Build.VERSION.SDK_INT < Build.VERSION_CODES.R ?
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) : Environment.DIRECTORY_MUSIC)
            + File.separator + "BestMp3Editor";

    /**
     * The subfolders join with "/", while the base uses File.separator.
     */
    public static final String cutDirectory = baseDirectory + "/Cut";
    public static final String mergeDirectory = baseDirectory + "/Merge";
    public static final String mixDirectory = baseDirectory + "/Mix";
    public static final String convertDirectory = baseDirectory + "/Convert";
    public static final String reverseDirectory = baseDirectory + "/Reverse";
    public static final String speedDirectory = baseDirectory + "/Speed";
    public static final String volumeDirectory = baseDirectory + "/Volume";
    public static final String bitrateDirectory = baseDirectory + "/Bitrate";
    public static final String muteDirectory = baseDirectory + "/Mute";
    public static final String videoToAudioDirectory = baseDirectory + "/VideoToAudio";
    public static final String splitDirectory = baseDirectory + "/Split";
}
