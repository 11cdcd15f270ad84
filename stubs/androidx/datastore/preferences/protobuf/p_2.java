// Stand-in for Kotlin's kotlin.io.FileSystemException (R8 moved it here): an IOException naming the
// file(s) and the reason.
package androidx.datastore.preferences.protobuf;

import java.io.File;
import java.io.IOException;

public class p_2 extends IOException {
    /** Message "file -> other: reason", leaving out the parts that are null. */
    public p_2(File file, File other, String reason) {
        super(file + (other != null ? " -> " + other : "") + (reason != null ? ": " + reason : ""));
    }
}
