// Stand-in for a pending state: any new state replaces it.
package o0;

public final class y0_2 extends i1_2 {
    public y0_2(int version) {
        super(version);
    }
}
