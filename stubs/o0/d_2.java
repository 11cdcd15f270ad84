// Stand-in for a versioned data state: only a newer version replaces it.
package o0;

public final class d_2 extends i1_2 {
    public d_2(int version) {
        super(version);
    }
}
