// Stand-in for Play services' TaskCompletionSource: completed once, keeps its result.
package g4;

public final class j_2 {
    public Object a;
    public boolean done;

    /** Completes with result unless already completed; true if this call completed it. */
    public synchronized boolean b(Object result) {
        if (done) {
            return false;
        }
        a = result;
        done = true;
        return true;
    }
}
