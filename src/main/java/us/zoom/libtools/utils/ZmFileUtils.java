/* File helpers. */
package us.zoom.libtools.utils;

import java.io.File;

public final class ZmFileUtils {
    private ZmFileUtils() {
    }

    public static boolean isFileExists(String path) {
        // False for null or empty paths and for paths that name a directory or nothing at all.
        return path != null && !path.isEmpty() && new File(path).isFile();
    }
}
