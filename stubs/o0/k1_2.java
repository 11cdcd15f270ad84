// Stand-in for the uninitialized state (singleton `b`, version 0).
package o0;

public final class k1_2 extends i1_2 {
    public static final k1_2 b = new k1_2();

    private k1_2() {
        super(0);
    }
}
