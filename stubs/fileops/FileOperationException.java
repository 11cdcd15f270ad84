// Stand-in for Kotlin's NoSuchFileException/FileAlreadyExistsException (default-args constructor).
package fileops;

import java.io.File;

import androidx.datastore.preferences.protobuf.p_2;

public class FileOperationException extends p_2 {
    /** mask bit 2 leaves other null, bit 4 leaves reason null (the Kotlin defaults). */
    public FileOperationException(File file, File other, String reason, int mask) {
        super(file, (mask & 2) != 0 ? null : other, (mask & 4) != 0 ? null : reason);
    }
}
