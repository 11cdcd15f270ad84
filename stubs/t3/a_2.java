// Stand-in for the measurement name mapper: the name in `to` at the index of name in `from`, or null.
package t3;

public final class a_2 {
    public static String U(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) return to[i];
        }
        return null;
    }
}
