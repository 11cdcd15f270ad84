// Stand-in for the measurement event interceptor: the remote-side wrapper of an event listener.
package com.google.android.gms.internal.measurement;

public final class p1_2 {
    public final e5.b_2 a;

    public p1_2(e5.b_2 listener) {
        a = listener;
    }
}
