/*
 * Combines a list of FileFilter instances with logical AND: a file passes only when every filter
 * in the list accepts it.
 */
package app.files.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.ArrayList;

public class CompositeFileFilter implements FileFilter, Serializable {

    public ArrayList<FileFilter> filters;

    public CompositeFileFilter(ArrayList<FileFilter> filters) {
        super();
        this.filters = filters;
    }

    @Override
    public boolean accept(File file) {
        // Stops at the first rejection, so later filters are not asked; an empty list accepts
        // every file.
        for (FileFilter filter : filters) {
            if (!filter.accept(file))
                return false;
        }
        return true;
    }
}
