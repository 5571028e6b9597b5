/*
 * Stateless, shared FileFilter that accepts only paths for which File.canRead returns true.
 */
package app.listeners;

import java.io.File;
import java.io.FileFilter;

public final class ReadableFileFilter implements FileFilter {
    public static final ReadableFileFilter INSTANCE = new ReadableFileFilter();

    @Override
    public final boolean accept(File pathname) {
        return pathname.canRead();
    }
}
