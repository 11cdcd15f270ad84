// Stand-in for Kotlin stdlib helpers: InputStream.copyTo and List.lastIndex.
package util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public final class StdlibUtil {
    /** Copies all of in to out in chunks of bufferSize; returns the bytes copied. */
    public static long copy(InputStream in, OutputStream out, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long total = 0;
        for (int n; (n = in.read(buffer)) >= 0; total += n) out.write(buffer, 0, n);
        return total;
    }

    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }
}
