/*
 * Orders files with directories ahead of plain files, and otherwise by name ignoring case.
 */
package app.files.sort;

import java.io.File;
import java.util.Comparator;

public class FileSortComparator implements Comparator {

    public FileSortComparator() {
        super();
    }

    public int compare(Object o1, Object o2) {
        File f1 = (File) o1;
        File f2 = (File) o2;

        // The same reference compares equal without touching the file system.
        if (o1 == o2)
            return 0;

        // When both are directories or both are files, names decide, e.g. alpha sorts before Beta.
        if (f1.isDirectory() && f2.isFile())
            return -1;
        else if (f1.isFile() && f2.isDirectory())
            return 1;
        else
            return f1.getName().compareToIgnoreCase(f2.getName());
    }
}
