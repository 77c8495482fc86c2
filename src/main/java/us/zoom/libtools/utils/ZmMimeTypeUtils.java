/* Mime type checks on file paths, by the file's extension. */
package us.zoom.libtools.utils;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.util.Locale;

public final class ZmMimeTypeUtils {
    private ZmMimeTypeUtils() {
    }

    /**
     * The context is never read; the answer rests only on the text after the path's last dot.
     */
    public static boolean isVideoFile(String path, Context context) {
        if (path == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        // No dot, or a trailing dot as in "clip.", means there is no extension, so the result is
        // false.
        if (dot < 0 || dot == path.length() - 1) {
            return false;
        }
        // "movie.MP4" gives "mp4", and Locale.ROOT keeps the lowercasing the same whatever the
        // device locale. A dot in a directory name also counts: "/a.b/file" gives "b/file", which
        // maps to no type.
        String extension = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType != null && mimeType.startsWith("video/");
    }
}
