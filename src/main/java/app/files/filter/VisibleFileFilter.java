/*
 * Accepts only files and directories that File.isHidden reports as not hidden.
 */
package app.files.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;

public class VisibleFileFilter implements FileFilter, Serializable {

    public VisibleFileFilter() {
        super();
    }

    public boolean accept(File file) {
        return !file.isHidden();
    }
}
