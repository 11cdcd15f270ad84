// Stand-in for a measurement worker task; kind 2 registers an event interceptor with the service.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public final class w1_2 implements Runnable {
    public final q1_2 a;
    public final p1_2 b;
    public final int c;

    public w1_2(q1_2 service, p1_2 interceptor, int kind) {
        a = service;
        b = interceptor;
        c = kind;
    }

    @Override
    public void run() {
        if (c == 2 && a.h != null) {
            try {
                a.h.registerOnMeasurementEventListener(b);
            } catch (RemoteException e) {
                android.util.Log.w(a.a, "Failed to register event listener", e);
            }
        }
    }
}
