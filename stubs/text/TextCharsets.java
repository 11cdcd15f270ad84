// Stand-in for Kotlin's Charsets: the charset that String.toByteArray() uses by default.
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextCharsets {
    public static final Charset defaultCharset = StandardCharsets.UTF_8;
}
