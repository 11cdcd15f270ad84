// Stand-in for the measurement dynamite service: log tag `a`, registered listener pairs `e`, the
// remote service `h` (null until loaded) and its worker thread, which runs the posted tasks in order.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class q1_2 {
    public final String a = "FA";
    public final List<Pair<e5.b_2, p1_2>> e = new ArrayList<>();
    public volatile Remote h;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "measurement-worker");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs the task on the worker thread, after those posted before it. */
    public void e(Runnable task) {
        worker.execute(task);
    }

    /** The remote measurement service. */
    public interface Remote {
        void registerOnMeasurementEventListener(p1_2 listener) throws RemoteException;
    }
}
