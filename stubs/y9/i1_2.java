// Stand-in for kotlinx.coroutines' StateFlowImpl: holds one value, null stored as the NULL marker.
package y9;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class i1_2 implements p0_2 {
    /** Atomic access to the stored value. */
    public static final AtomicReferenceFieldUpdater<i1_2, Object> q =
            AtomicReferenceFieldUpdater.newUpdater(i1_2.class, Object.class, "_state");

    private volatile Object _state;

    public i1_2(Object initial) {
        _state = initial == null ? z9.c_2.b : initial;
    }

    /** Sets update if the stored value is still expect (compare-and-set). */
    public boolean k(Object expect, Object update) {
        return q.compareAndSet(this, expect, update);
    }
}
