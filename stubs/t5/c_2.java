// Stand-in for Crashlytics' report queue worker: sends reports (kept in sent), backing off by rate and queue fill.
package t5;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

public final class c_2 {
    /** Reports per minute. */
    public final double a;
    /** Back-off base. */
    public final double b;
    public final b_2 i = new b_2();
    public final ArrayBlockingQueue<Runnable> queue;
    public final List<m5.a_2> sent = new ArrayList<>();
    private int step;
    private long stepMs;

    public c_2(double a, double b, int capacity) {
        this.a = a;
        this.b = b;
        queue = new ArrayBlockingQueue<>(capacity);
    }

    /** Back-off exponent: up one per report interval passed while the queue is full, down one while not. */
    public synchronized double a() {
        long now = System.currentTimeMillis();
        if (stepMs == 0) {
            stepMs = now;
        }
        int passed = (int) ((now - stepMs) / (60000 / a));
        int next = queue.remainingCapacity() == 0 ? Math.min(100, step + passed) : Math.max(0, step - passed);
        if (next != step) {
            step = next;
            stepMs = now;
        }
        return step;
    }

    /** Hands the report to the transport and completes tcs with it. */
    public void b(m5.a_2 report, g4.j_2 tcs) {
        synchronized (sent) {
            sent.add(report);
        }
        tcs.b(report);
    }
}
