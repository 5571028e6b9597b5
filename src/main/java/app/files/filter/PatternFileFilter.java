/*
 * Accepts every directory, and a plain file only when its bare name, without the parent path,
 * matches the regex.
 */
package app.files.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternFileFilter implements FileFilter, Serializable {

    public Pattern pattern;

    public PatternFileFilter(Pattern pattern, boolean inclusive) {
        super();
        this.pattern = pattern;
    }

    public boolean accept(File file) {
        if (file.isDirectory())
            return true;
        Matcher m = pattern.matcher(file.getName());
        // matches() needs the whole name to fit: with pattern .*\.mp3, song.mp3 passes but
        // song.mp3.bak does not.
        return m.matches();
    }
}
