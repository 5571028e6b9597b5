/*
 * Maps file extensions to a type that carries an icon and a label resource; the static block fills
 * the map once when the class loads, from each enum constant's extension list.
 */
package app.files.sort;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import java.util.HashMap;
import java.util.Map;

public class FileTypeRegistry {

    public enum FileType {
        /**
         * DIRECTORY lists no extensions, so it never appears in the map.
         */
        DIRECTORY(R.drawable.ic_folder, R.string.type_directory),
        /**
         * wma is listed twice; the second put maps it to MUSIC again.
         */
        MUSIC(R.drawable.ic_file_music, R.string.type_music,
                "aiff", "aif", "wav", "flac", "m4a", "wma", "amr",
                "mp2", "mp3", "wma", "aac", "mid", "m3u");

        public int iconRes;
        public int labelRes;
        public String[] extensions;

        private FileType(int icon, int label, String... exts) {
            this.iconRes = icon;
            this.labelRes = label;
            this.extensions = exts;
        }
    }

    /**
     * Keys are stored exactly as written, lowercase and without a dot, so a lookup with MP3 or
     * .mp3 finds nothing.
     */
    public static Map<String, FileType> typesByExtension = new HashMap<String, FileType>();

    static {
        for (FileType type : FileType.values()) {
            for (String ext : type.extensions) {
                typesByExtension.put(ext, type);
            }
        }
    }
}
