// Stand-in for a final state: it is never replaced.
package o0;

public final class w0_2 extends i1_2 {
    public w0_2(int version) {
        super(version);
    }
}
