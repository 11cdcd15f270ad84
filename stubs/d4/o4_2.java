// Stand-in for the measurement app metadata: package (l) and app id (m).
package d4;

public final class o4_2 {
    public final String l;
    public final String m;

    public o4_2(String l, String m) {
        this.l = l;
        this.m = m;
    }
}
