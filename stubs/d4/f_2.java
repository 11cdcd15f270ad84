// Stand-in for a conditional user property parcel: its property (n).
package d4;

public final class f_2 {
    public final t4_2 n;

    public f_2(t4_2 n) {
        this.n = n;
    }
}
