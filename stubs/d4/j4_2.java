// Stand-in for a batch's retry state: retry count and next retry time, backing off exponentially up to an hour.
package d4;

public final class j4_2 {
    public int b = 1;
    public long c;

    public j4_2(l4_2 manager) {
        c = a();
    }

    public long a() {
        return System.currentTimeMillis() + Math.min(3_600_000L, 1000L << Math.min(b, 12));
    }
}
