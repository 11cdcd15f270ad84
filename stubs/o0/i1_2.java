// Stand-in for a state of a versioned state machine: `a` is its version.
package o0;

public abstract class i1_2 {
    public final int a;

    protected i1_2(int version) {
        a = version;
    }
}
