// Stand-in for Kotlin's kotlin.text helpers: isBlank, contains and indexOf (its default-args form).
package text;

public final class StringUtil {
    public static boolean isBlank(CharSequence s) {
        return s.codePoints().allMatch(c -> Character.isWhitespace(c) || Character.isSpaceChar(c));
    }

    public static boolean contains(CharSequence s, CharSequence other) {
        return s.toString().contains(other);
    }

    /** mask bit 2 takes the default startIndex (0), bit 4 the default ignoreCase (false). */
    public static int indexOf(String s, String other, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) startIndex = 0;
        if ((mask & 4) != 0) ignoreCase = false;
        for (int i = Math.max(startIndex, 0); i <= s.length() - other.length(); i++) {
            if (s.regionMatches(ignoreCase, i, other, 0, other.length())) return i;
        }
        return -1;
    }
}
