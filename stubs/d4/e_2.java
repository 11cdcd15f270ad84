// Stand-in for the measurement upload status: row id, status (1 uploaded) and linked pending row id.
package d4;

public final class e_2 {
    public final long l;
    public final int m;
    public final long n;

    public e_2(long l, int m, long n) {
        this.l = l;
        this.m = m;
        this.n = n;
    }
}
