// Stand-in for AndroidX FileProvider.getUriForFile with share_plus's paths (the cache dir as root).
package provider;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public final class FileUris {
    /** content://authority/path-relative-to-cache; a file outside the cache dir is refused. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String root, path;
        try {
            root = context.getCacheDir().getCanonicalPath() + "/";
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        if (!path.startsWith(root)) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }
        return Uri.parse("content://" + authority + "/" + Uri.encode(path.substring(root.length()), "/"));
    }
}
