// Stand-in for the measurement service's component holder: its logger n and worker o.
package d4;

public final class t1_2 {
    public final r0_2 n;
    public final n1_2 o;

    public t1_2(r0_2 n, n1_2 o) {
        this.n = n;
        this.o = o;
    }

    /** Fails unless the component was created. */
    public static void j(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
