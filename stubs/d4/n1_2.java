// Stand-in for the measurement service's worker: the one thread its work must run on.
package d4;

public final class n1_2 {
    public final Thread a;

    public n1_2(Thread a) {
        this.a = a;
    }

    /** Fails unless called on the worker thread. */
    public void o() {
        if (Thread.currentThread() != a) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
