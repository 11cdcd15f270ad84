// Stand-in for an event parcel: name, params, origin and timestamp.
package d4;

public final class x_2 {
    public final String l;
    public final v_2 m;
    public final String n;
    public final long o;

    public x_2(String l, v_2 m, String n, long o) {
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    @Override
    public String toString() {
        return "origin=" + n + ",name=" + l + ",params=" + m;
    }
}
