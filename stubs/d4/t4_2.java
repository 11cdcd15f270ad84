// Stand-in for a user property parcel: name (m) and a long, string or double value.
package d4;

public final class t4_2 {
    public final String m;
    private final Long n;
    private final String o;
    private final Double p;

    public t4_2(String m, Long n, String o, Double p) {
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }

    /** The value set, or null when the property is being removed. */
    public Object a() {
        return n != null ? n : o != null ? o : p;
    }
}
