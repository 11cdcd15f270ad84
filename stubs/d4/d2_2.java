// Stand-in for the measurement consent parser.
package d4;

public final class d2_2 {
    /** The status of a consent character: '-' uninitialized, '+' policy, '0' denied, '1' granted; others uninitialized. */
    public static f2_2 e(char c) {
        for (f2_2 s : f2_2.values()) {
            if (s.code == c) {
                return s;
            }
        }
        return f2_2.UNINITIALIZED;
    }
}
