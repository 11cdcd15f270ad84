// Stand-in for the Kotlin runtime's string concatenation helper.
package strings;

public final class StringConcat {
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) sb.append(p);
        return sb.toString();
    }
}
