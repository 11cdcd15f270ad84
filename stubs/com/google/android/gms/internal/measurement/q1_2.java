// Stand-in for the measurement dynamite service: log tag `a`, registered listener pairs `e`, the
// remote service `h` (null until loaded) and the tasks posted to its worker thread.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class q1_2 {
    public final String a = "FA";
    public final List<Pair<e5.b_2, p1_2>> e = new ArrayList<>();
    public Remote h;
    /** Posted tasks, in order, waiting for the worker. */
    public final List<Runnable> tasks = new ArrayList<>();

    public void e(Runnable task) {
        tasks.add(task);
    }

    /** The remote measurement service. */
    public interface Remote {
        void registerOnMeasurementEventListener(p1_2 listener) throws RemoteException;
    }
}
