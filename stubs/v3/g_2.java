// Stand-in for Play services' Preconditions: null argument check.
package v3;

public final class g_2 {
    public static <T> T h(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
